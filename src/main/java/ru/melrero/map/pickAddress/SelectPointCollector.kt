/*
 * Wraps a point collector so that each received state passes on only its selectedPoint, null
 * included.
 */
package ru.melrero.map.pickAddress

import com.yandex.mapkit.geometry.Point

import kotlinx.coroutines.flow.FlowCollector

class SelectPointCollector(
    private val collector: FlowCollector<Point?>
) : FlowCollector<PickAddressState.State> {

    override suspend fun emit(value: PickAddressState.State) {
        collector.emit(value.selectedPoint)
    }
}
