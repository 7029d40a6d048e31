/*
 * Turns a finished asynchronous result back into processing: success records the settlement
 * location and feeds its coordinates into the state, while failure first shows any error.
 */
package ru.melrero.main.events.events_map

/**
 * Обработчик действий связанных с
 * завершением выполнения асинхронных действий.
 *
 * @property fragment фрагмент, которому принадлежит обработчик.
 */
internal class EventsMapCompletedHandler(
    private val fragment: EventsMapFragment,
) {
    suspend operator fun invoke(completed: EventsMapState.Completed) {
        when (completed) {
            is EventsMapState.Completed.Success -> {
                // The location is stored on the account manager before the state update is sent.
                fragment.accountManager.userLocation = completed.settlementLocation
                // The update only transforms a state that is still Success, and returns any other
                // state it receives unchanged.
                fragment.state.agent.send { state ->
                    if (state is EventsMapState.Completed.Success) {
                        state.backToProcessing()
                            .inputUserLocation(completed.settlementLocation.coordinates)
                    } else state
                }
            }
            is EventsMapState.Completed.Failed -> {
                // A null error shows nothing, but the state still goes back to processing.
                completed.error?.let { error ->
                    fragment.messageDisplay.showMessage(error)
                }
                fragment.state.agent.send { state ->
                    if (state is EventsMapState.Completed.Failed) state.backToProcessing()
                    else state
                }
            }
        }
    }
}
