/*
 * Collects the view model's UI states, extracts the non-null fine locations and skips consecutive
 * equal ones. Each new location is forwarded to the fragment's enableUserFineLocation.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class UserFineLocationJob(private val fragment: EventsSearchMapFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        UserLocationMapNotNullFlow(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collect(UserFineLocationEmitter(fragment))
    }
}
