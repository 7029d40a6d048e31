/*
 * Adapts a downstream camera collector to accept whole pick-address states, forwarding only each
 * state's camera.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.FlowCollector

class CameraCollector(private val downstream: FlowCollector<PickAddressState.State.Camera?>) : FlowCollector<PickAddressState.State> {
    override suspend fun emit(value: PickAddressState.State) {
        downstream.emit(value.camera)
    }
}
