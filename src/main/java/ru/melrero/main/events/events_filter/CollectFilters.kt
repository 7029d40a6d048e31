/*
 * Rebuilds the filter screen's list whenever the loaded filter data or the current filter
 * parameters change, by combining the two view-model states and submitting a fresh item list to
 * the adapter. Items are grouped under category titles. Categories and popular tags are listed for
 * every request, while the settlement, format and age sections are added only for nearby-event
 * requests. Nothing is submitted until both the filter data and the params are non-null.
 */
package ru.melrero.main.events.events_filter

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.combine
import ru.melrero.R
import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.events.EventsRequest
import ru.melrero.domain.vacancy.hardcodedRequirements

suspend fun EventsFilterFragment.collectFilters(request: EventsRequest) {
    // combine emits only after both flows have emitted once, then again on each change of either,
    // so the list tracks both loading and user edits.
    viewModel.filtersDataState.combine(viewModel.filterParamsState) { loadable, filterParams -> loadable to filterParams }.collect { (state, params) ->
        requireActivity().invalidateOptionsMenu()
        state.processLoadable { _, filters ->
            if (filters != null && params != null) {
                adapter.submitList(persistentListOf<EventsFilterAdapter.Item>().builder().apply {
                    // Settlement, format and age filters are shown only for nearby events
                    val displayDetailedFilters = request is EventsRequest.NearEvents
                    if (displayDetailedFilters) {
                        add(EventsFilterAdapter.Item.CategoryTitle(getString(R.string.field_settlement)))
                        add(EventsFilterAdapter.Item.CitySelectionItem(params.location))
                        add(EventsFilterAdapter.Item.CategoryTitle(getString(R.string.events_filter_format)))
                        // A missing online status is shown as All.
                        add(EventsFilterAdapter.Item.OnlineStatusItem(params.onlineStatus ?: OnlineStatus.All))
                    }
                    add(EventsFilterAdapter.Item.CategoryTitle(getString(R.string.field_organization_categories)))
                    addAll(filters.allCategories.map {
                        EventsFilterAdapter.Item.CategorySelectItem(
                            it, params.categories?.contains(it.id) == true
                        )
                    })
                    add(
                        EventsFilterAdapter.Item.SelectAll(
                            params.categories == filters.allCategories.map { it.id }.toSet()
                        )
                    )
                    add(EventsFilterAdapter.Item.CategoryTitle(getString(R.string.events_filter_popular_tags)))
                    addAll(filters.allTags.map {
                        EventsFilterAdapter.Item.TagSelectItem(it, params.tags?.contains(it.identity) == true)
                    })
                    if (displayDetailedFilters) {
                        add(EventsFilterAdapter.Item.CategoryTitle(getString(R.string.events_filter_age_requirements)))
                        addAll(hardcodedRequirements.map {
                            EventsFilterAdapter.Item.SelectRequirementsItem(
                                it, params.requirementIds?.any { x -> x.title == it.title } == true
                            )
                        })
                    }
                }.build())
            }
        }
    }
}
