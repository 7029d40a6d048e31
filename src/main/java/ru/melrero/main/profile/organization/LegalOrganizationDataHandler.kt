/*
 * Applies one loaded legal organization snapshot to the personal organization fragment. Rejected
 * or created organizations only record a draft legal account type and refresh the main activity's
 * bottom navigation, then stop. Every other status first runs the fragment's organization type
 * check and then fills the binding: status label, trophies, reviews, content and the events
 * section with its count. The handler reads and writes the fragment's account manager, binding,
 * adapters and typeDraft field, so it must run while the fragment has an attached activity and
 * context.
 */
package ru.melrero.main.profile.organization

import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setMargins
import common.library.android.widget.visible
import common.library.core.string.nullIfBlank
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import ru.melrero.R
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationStatusClass
import ru.melrero.main.MainActivity
import ru.melrero.main.organization.EventsAdapter
import ru.melrero.main.profile.ProfileMeOrganizationData

/**
 * Binds loaded legal organization data to the profile screen; draft or rejected
 * organizations only switch the account type and refresh the bottom navigation.
 */
@Suppress("LongMethod")
internal class LegalOrganizationDataHandler(
    private val fragment: ProfilePersonalOrganizationFragment,
    private val scope: CoroutineScope
) : suspend (ProfileMeOrganizationData.LegalOrganizationData) -> Unit {

    override suspend fun invoke(data: ProfileMeOrganizationData.LegalOrganizationData) {
        // Rejected and Created are both treated as drafts here, so no profile content is bound for
        // them.
        when (data.data.statusClass) {
            OrganizationStatusClass.Rejected,
            OrganizationStatusClass.Created -> {
                // The organizer id is rebuilt from the dashboard's remote id, and the status is
                // stored as DRAFT whether the organization was rejected or just created.
                fragment.accountManager.accountType = (
                    AccountType.LegalOrganization(
                        OrganizerId.restore(data.dashboard.organizer.remoteId.unwrap()),
                        OrganizationStatus.DRAFT
                    )
                )
                val activity = fragment.requireActivity()
                // Only a MainActivity host gets its bottom navigation refreshed; any other
                // activity is left as it is.
                if (activity is MainActivity) {
                    activity.updateBottomNav()
                }
                // Returning skips all of the view binding below, so the draft case changes no
                // profile views.
                return
            }
            else -> fragment.checkOrganizationType(data.data.identity)
        }
        with(fragment.binding) {
            // The raw status string decides the draft type, with NotDraft passed as the fallback
            // value.
            fragment.typeDraft = mapStatusToTypeDraft(
                (data.data.status),
                TypeDraft.NotDraft,
                fragment.binding,
                fragment.requireContext()
            )
            val statusText = data.data.status.nullIfBlank()
            // When nullIfBlank yields null, both the icon and the label are hidden rather than
            // showing empty text.
            if (statusText != null) {
                organizationStatusIcon.visible()
                organizationStatus.visible()
                organizationStatus.text = statusText
                // Converts 8 dp to pixels for the current display; at density 2.0 this gives 16 px
                // margins on the icon.
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8F,
                    fragment.resources.displayMetrics
                ).toInt()
                organizationStatusIcon.setMargins(padding)
            } else {
                organizationStatusIcon.gone()
                organizationStatus.gone()
            }
            with(fragment) { data.data.organizer.trophies.loadTrophies() }
            // The list, the title and the "all" link share one condition, so an empty review list
            // hides the whole review block.
            profileMeOrganizatorReviewList.visibility =
                if (data.reviews.isEmpty()) View.GONE else View.VISIBLE
            profileMeOrganizatorReviewTitle.visibility =
                if (data.reviews.isEmpty()) View.GONE else View.VISIBLE
            profileMeOrganizatorReviewAll.visibility =
                if (data.reviews.isNotEmpty()) View.VISIBLE else View.GONE
            // reviewAdapter is nullable, so the reviews are submitted only when the adapter
            // exists.
            fragment.reviewAdapter?.submitList(data.reviews)
            fragment.bindContentView(data.data, data.dashboard)

            // Events follow the same rule as reviews, except that an empty list shows an explicit
            // empty message instead.
            organizationEventsAll.isGoneVisible = data.events.isNotEmpty()
            organizationEventsList.isGoneVisible = data.events.isNotEmpty()
            organizationEventsEmptyMessage.isGoneVisible = data.events.isEmpty()

            // The title is the events label, a space and the count, so three events give the label
            // followed by " 3". A color_icons foreground span is then applied through spans.
            organizationEventsTitle.text = fragment.requireContext().spannedString {
                append(fragment.getString(R.string.events_title))
                    .append(' ')
                    .append(data.events.size.toString())
                    .spans {
                        ForegroundColorSpan(
                            fragment.requireContext().getColor(R.color.color_icons)
                        )
                    }
            }

            // Each event is wrapped as an EventItem and built into a persistent list, which is
            // handed to the adapter as one new list.
            fragment.eventsAdapter.submitList(
                persistentListOf<EventsAdapter.Item>().builder().apply {
                    addAll(
                        data.events.map(EventsAdapter.Item::EventItem)
                    )
                }.build()
            )
        }
    }

}
