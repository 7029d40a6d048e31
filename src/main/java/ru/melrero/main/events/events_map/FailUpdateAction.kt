/*
 * Reacts to a failed settlement load: when the state is GetSettlementProcessing, an InProgress
 * task is failed with the stored error; any other task or state comes back unchanged.
 */
package ru.melrero.main.events.events_map

import common.library.core.state.load.LoadDataBySelectorState

// Fails an in-progress settlement task with the given error.
class FailUpdateAction(
    private val error: Throwable
) {
    suspend operator fun invoke(state: Any): Any? {
        return if (state is EventsMapState.GetSettlementProcessing) {
            state.updateTask { task ->
                if (task is LoadDataBySelectorState.InProgress) {
                    task.fail(error)
                } else {
                    task
                }
            }
        } else {
            state
        }
    }
}
