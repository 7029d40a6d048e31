/*
 * Adapts a collector of Resumed events so that it can collect a flow of general fragment lifecycle
 * events.
 */
package ru.melrero.main

import common.library.android.FragmentLifecycleEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Resumed lifecycle events.
class ResumedEventCollector<T>(
    private val collector: FlowCollector<FragmentLifecycleEvent.Resumed>,
) : FlowCollector<FragmentLifecycleEvent> {

    /**
     * The is-check smart-casts value, so it can be emitted to the collector that accepts only
     * Resumed events.
     */
    override suspend fun emit(value: FragmentLifecycleEvent) {
        if (value is FragmentLifecycleEvent.Resumed) {
            collector.emit(value)
        }
    }
}
