/*
 * Maps the selected event state to UI states and feeds them to SelectedMapEventCollector.
 */
package ru.melrero.main.search.events.map

class SelectedMapEventObserver(private val fragment: EventsSearchMapFragment) {

    suspend operator fun invoke() {
        SelectedMapEventUiStateFlow(fragment.viewModel.selectedMapEventState)
            .collect(SelectedMapEventCollector(fragment))
    }
}
