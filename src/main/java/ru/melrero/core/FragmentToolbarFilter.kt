package ru.melrero.core

import common.library.android.FragmentLifecycleEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that filters the fragment lifecycle events and emits only the relevant events
 * to the collector.
 *
 * @property collector The flow collector to emit the filtered events to.
 */
class FragmentToolbarFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    /**
     * Emits the given event if it is relevant for the collector.
     *
     * It emits only started or stopped events of fragments that are [HasCustomToolbar].
     *
     * @param value The event to be emitted.
     */
    override suspend fun emit(value: T) {
        // Unchecked by T: any value that is not a FragmentLifecycleEvent throws
        // ClassCastException.
        val event = value as FragmentLifecycleEvent
        // Stopped passes as well as Started so the updater can clear the toolbar when such a
        // fragment leaves.
        if (
            (event is common.library.android.FragmentLifecycleEvent.Started && event.fragment is HasCustomToolbar)
            ||
            (event is common.library.android.FragmentLifecycleEvent.Stopped && event.fragment is HasCustomToolbar)
        ) {
            collector.emit(value)
        }
    }
}
