/*
 * Narrows a stream of volunteer book states to Processing states only. Those reach the wrapped
 * collector already typed as Processing, and all other states are dropped.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [VolunteerBookState.Processing] state.
 */
class ProcessingStateCollector(
    private val collector: FlowCollector<VolunteerBookState.Processing>
) : FlowCollector<VolunteerBookState> {

    override suspend fun emit(value: VolunteerBookState) {
        // The smart cast here lets the value pass on with the narrower type.
        if (value is VolunteerBookState.Processing) {
            collector.emit(value)
        }
    }
}
