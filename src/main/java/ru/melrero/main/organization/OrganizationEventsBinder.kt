/*
 * Fills the organization screen's events section from a list of events plus its response metadata.
 * It switches between the list views and the empty-state views, submits each event to the adapter
 * as an item, and sets the section title. The title gets the total count in an accent colour only
 * when that count is positive.
 */
package ru.melrero.main.organization

import android.text.style.ForegroundColorSpan
import common.library.android.string.span.spannedString
import common.library.android.widget.isGoneVisible
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.events.Event

internal fun OrganizationFragment.bindEvents(
    data: ResponseMetaData<PersistentList<Event>>,
) {
    // The visibility flags depend only on whether the list is empty, so either the list group or
    // the empty group is visible, never both.
    binding.organizationEventsAll.isGoneVisible = data.data.isNotEmpty()
    binding.organizationEventsList.isGoneVisible = data.data.isNotEmpty()
    binding.organizationEventsEmptyIcon.isGoneVisible = data.data.isEmpty()
    binding.organizationEventsEmptyMessage.isGoneVisible = data.data.isEmpty()

    eventsAdapter.submitList(
        persistentListOf<EventsAdapter.Item>().builder()
            .apply {
                addAll(
                    data.data.map { event ->
                        EventsAdapter.Item.EventItem(event = event)
                    },
                )
            }
            .build(),
    )

    // The count comes from meta.totalItems, not from the list size, so 3 events shown out of 12 in
    // total gives a title ending in 12.
    binding.organizationEventsTitle.text = if (data.meta.totalItems > 0) {
        requireContext().spannedString {
            append(R.string.events_title)
                .append(' ')
                .append(data.meta.totalItems.toString())
                .spans {
                    ForegroundColorSpan(
                        requireContext().getColor(R.color.color_icons),
                    )
                }
        }
    } else {
        // A total of zero or less shows the plain title with no number.
        getString(R.string.events_title)
    }
}
