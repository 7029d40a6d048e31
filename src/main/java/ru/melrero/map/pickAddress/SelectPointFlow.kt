/*
 * Exposes a state flow as selected points, wrapping each collector in SelectPointCollector;
 * repeated points are not filtered out.
 */
package ru.melrero.map.pickAddress

import com.yandex.mapkit.geometry.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectPointFlow(private val flow: Flow<PickAddressState.State>) : Flow<Point?> {

    override suspend fun collect(collector: FlowCollector<Point?>) {
        flow.collect(SelectPointCollector(collector))
    }
}
