/*
 * Takes only the first UI state from the view model and runs it through FilteredUiStateFlow, then
 * FineLocationUiStateFlow. It then hands that state to UiStateCollector, and collection ends after
 * it.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.take

internal class UiStateFineLocationJob(private val fragment: EventsSearchMapFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.take(1).let {
            FilteredUiStateFlow(it)
        }.let {
            FineLocationUiStateFlow(it, fragment)
        }.collect(UiStateCollector(fragment))
    }
}
