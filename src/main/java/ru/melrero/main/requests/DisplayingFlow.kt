/*
 * Wraps a flow of filter states as a flow typed to Displaying. Each collect call collects the
 * upstream flow once more.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [RequestsFilterState.Displaying] states of this flow. */
fun Flow<RequestsFilterState>.displaying(): Flow<RequestsFilterState.Displaying> =
    DisplayingFlow(this)

internal class DisplayingFlow(private val flow: Flow<*>) :
    Flow<RequestsFilterState.Displaying> {

    override suspend fun collect(collector: FlowCollector<RequestsFilterState.Displaying>) {
        // Each value from upstream is passed to a DisplayingCollector built around the downstream
        // collector.
        flow.collect(DisplayingCollector<Any?>(collector))
    }
}
