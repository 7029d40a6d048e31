/*
 * Projects a pick-address state flow onto its nullable camera field.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Camera flow
 */
class CameraFlow(private val source: Flow<PickAddressState.State>) : Flow<PickAddressState.State.Camera?> {
    override suspend fun collect(
        collector: FlowCollector<PickAddressState.State.Camera?>
    ) {
        // Each upstream state is forwarded, including repeats and nulls.
        source.collect(CameraCollector(collector))
    }
}
