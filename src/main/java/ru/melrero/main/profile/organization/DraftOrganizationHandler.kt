/*
 * Renders a draft organization's profile into ProfilePersonalOrganizationFragment. When the status
 * class is Active, it switches the account to a valid legal organization, marks the screen as not
 * a draft and asks the Displaying state to reload, returning before any view is touched. Otherwise
 * it checks the identity, derives typeDraft, toggles the events section, fills the events adapter,
 * binds the content view and shows or hides the status line. As an extension it reads and writes
 * the fragment's own fields directly.
 */
package ru.melrero.main.profile.organization

import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import common.library.android.string.span.spannedString
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setMargins
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.core.collection.create
import common.library.core.string.nullIfBlank
import common.library.core.variable.sendWhen
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.organization.OrganizationStatusClass
import ru.melrero.main.MainActivity
import ru.melrero.main.organization.EventsAdapter
import ru.melrero.main.profile.ProfileMeOrganizationData

internal suspend fun ProfilePersonalOrganizationFragment.handleDraft(
    data: ProfileMeOrganizationData.DraftOrganizationData,
) {
    // Only Active takes the early-return branch, and every other status class falls through to the
    // draft rendering below.
    when (data.data.statusClass) {
        OrganizationStatusClass.Active -> {
            val type = AccountType.LegalOrganization(
                data.data.organizer.id,
                OrganizationStatus.VALID,
            )
            accountManager.accountType = type
            status = OrganizationStatus.VALID
            (requireActivity() as? MainActivity)?.updateBottomNav()
            typeDraft = TypeDraft.NotDraft
            // An active organization leaves the draft screen untouched and loads again as a valid one
            state.agent.sendWhen<ProfilePersonalOrganizationState.Displaying> { it.reloadAll() }
            return
        }
        else -> {
            val identity = data.data.identity
            checkOrganizationType(identity)
        }
    }
    // On the non-active path typeDraft is computed only after the identity check, with
    // TypeDraft.Default passed as the second argument.
    typeDraft = mapStatusToTypeDraft(
        data.data.status,
        TypeDraft.Default,
        binding,
        requireContext(),
    )
    binding.apply {
        // The list, its title and the all link show only when events exist, and the empty message
        // takes the opposite condition, so exactly one of the two is visible.
        organizationEventsAll.isGoneVisible = data.events.isNotEmpty()
        organizationEventsList.isGoneVisible = data.events.isNotEmpty()
        organizationEventsTitle.isGoneVisible = data.events.isNotEmpty()
        organizationEventsEmptyMessage.isGoneVisible = data.events.isEmpty()
        organizationEventsTitle.text = requireContext().spannedString {
            // With 3 events the title reads the events_title string, two spaces and then 3, and
            // the color_icons span is added in the block that follows the count.
            append(getString(R.string.events_title)).append(' ').append(' ')
                .append(data.events.size.toString()).spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_icons))
                }
        }
    }
    // Each event is wrapped as an EventItem and appended to the list returned by create(). The
    // result is then copied into a new persistent list for the adapter.
    var items: PersistentList<EventsAdapter.Item> = data.events.create()
    for (event in data.events) {
        items = items.add(EventsAdapter.Item.EventItem(event))
    }
    eventsAdapter.submitList(
        persistentListOf<EventsAdapter.Item>().builder()
            .apply { addAll(items) }
            .build(),
    )
    bindContentView(
        data.data,
        null,
    )
    // A null or blank status hides both the icon and the label. Otherwise the text is shown, and
    // 8dp is converted to pixels for the icon margin, for example 16px at density 2.
    data.data.status.nullIfBlank()?.let { text ->
        binding.apply {
            organizationStatusIcon.visible()
            organizationStatus.visible()
            organizationStatus.text = text
            organizationStatusIcon.setMargins(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources.displayMetrics,
                ).toInt(),
            )
        }
    } ?: binding.apply {
        organizationStatusIcon.gone()
        organizationStatus.gone()
    }
}
