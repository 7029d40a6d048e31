/*
 * Fills the events section and the analytics counters of the personal profile from an events page
 * paired with a user. The pair is emitted by the combined flow in EventsProfileLoader. Nothing is
 * drawn until both halves are non-null. The title gets the server total, the adapter gets one
 * EventItem per event, and the empty-state toggle depends on the view model's account type. The
 * remaining user statistics go to the fragment's bindStatistic.
 */
package ru.melrero.main.profile.personal

import android.text.style.ForegroundColorSpan

import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.visible

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.AccountType
import ru.melrero.domain.events.Event
import ru.melrero.domain.profile.User
import ru.melrero.main.organization.EventsAdapter

class EventsProfileCollector(
    private val fragment: PersonalProfileFragment
) : FlowCollector<Pair<ResponseMetaData<List<Event>>?, User?>> {

    override suspend fun emit(
        pair: Pair<ResponseMetaData<List<Event>>?, User?>
    ) {
        val (events, user) = pair
        // If either half is null, the whole emission is skipped, so the views keep their previous
        // values.
        if (events != null && user != null) {
            // For example, the events_title label with totalItems 7 becomes the label plus " 7",
            // coloured with color_icons through a ForegroundColorSpan.
            fragment.binding.eventsTitle.text = fragment.requireContext().spannedString {
                this
                    .append(fragment.getString(R.string.events_title))
                    .append(' ')
                    .append(events.meta.totalItems.toString())
                    .spans {
                        ForegroundColorSpan(fragment.requireContext().getColor(R.color.color_icons))
                    }
            }

            fragment.eventsAdapter.submitList(
                events.data.map { event -> EventsAdapter.Item.EventItem(event) }
                    .toPersistentList()
            )

            // Only the two organization account types switch between the show-all link and the
            // empty placeholder; for any other type both views keep their current visibility.
            if (fragment.viewModel.accountType is AccountType.PhysicOrganization ||
                fragment.viewModel.accountType is AccountType.LegalOrganization
            ) {
                if (events.data.isNotEmpty()) {
                    fragment.binding.eventsShowAll.visible()
                    fragment.binding.emptyEvents.gone()
                } else {
                    fragment.binding.eventsShowAll.gone()
                    fragment.binding.emptyEvents.visible()
                }
            }

            // The organizations counter is always set to 1 here.
            fragment.binding.analytics.organizationsCount.text = 1.toString()
            // A missing organizer or statistic falls back to 0 for each counter.
            fragment.binding.analytics.volunteersCount.text =
                (user.organizer?.statistic?.volunteersCount ?: 0).toString()
            fragment.binding.analytics.goodActionsCount.text =
                (user.organizer?.statistic?.eventsCount ?: 0).toString()
            fragment.binding.analytics.hoursCount.text =
                (user.organizer?.statistic?.hours ?: 0).toString()

            fragment.bindStatistic(user.statistic)
        }
    }
}
