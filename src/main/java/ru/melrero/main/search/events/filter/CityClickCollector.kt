/*
 * Passes each city-selection click to the view model and sends no metric.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector

internal class CityClickCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<Unit> {

    /**
     * The Unit value carries nothing and is ignored.
     */
    override suspend fun emit(value: Unit) {
        fragment.viewModel.onCityClick()
    }
}
