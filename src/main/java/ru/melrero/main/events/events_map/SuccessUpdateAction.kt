/*
 * Completes a settlement request with its loaded addresses; tasks not InProgress and states other
 * than GetSettlementProcessing pass through unchanged.
 */
package ru.melrero.main.events.events_map

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.AddressResponse

// Completes an in-progress settlement task with the loaded result.
class SuccessUpdateAction(
    private val result: Any?
) {
    suspend operator fun invoke(state: Any): Any {
        return if (state is EventsMapState.GetSettlementProcessing) {
            state.updateTask { task ->
                if (task is LoadDataBySelectorState.InProgress) {
                    // The result is cast here, so it must be a PersistentList of AddressResponse
                    // whenever the task is InProgress.
                    task.success(result as PersistentList<AddressResponse>)
                } else {
                    task
                }
            }
        } else {
            state
        }
    }
}
