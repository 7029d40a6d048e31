/*
 * Records the tags-filter metric, then forwards each clicked Tag to the view model's onTagClick.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Tag

internal class TagClickCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<Tag> {

    override suspend fun emit(value: Tag) {
        fragment.metricManager.sendSimpleEvent("search_events_filter_by_tags")
        fragment.viewModel.onTagClick(value)
    }
}
