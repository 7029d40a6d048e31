/*
 * Forwards each clicked Category to the view model after sending the categories-filter metric, so
 * there is one metric event per click.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

internal class CategoryClickCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<Category> {

    override suspend fun emit(value: Category) {
        fragment.metricManager.sendSimpleEvent("search_events_filter_by_categories")
        fragment.viewModel.onCategoryClick(value)
    }
}
