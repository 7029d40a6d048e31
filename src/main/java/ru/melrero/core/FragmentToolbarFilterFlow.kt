package ru.melrero.core

import common.library.android.FragmentLifecycleEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow transformer that filters the fragment lifecycle events and emits only the relevant events
 * to the collector.
 *
 * @property source The source flow of fragment lifecycle events.
 */
class FragmentToolbarFilterFlow(
    private val source: Flow<common.library.android.FragmentLifecycleEvent>
) : Flow<common.library.android.FragmentLifecycleEvent> {

    /**
     * Collects the fragment lifecycle events from the source flow and emits the relevant events
     * to the collector using the [FragmentToolbarFilter] collector.
     *
     * @param collector The flow collector to emit the filtered events to.
     */
    override suspend fun collect(collector: FlowCollector<FragmentLifecycleEvent>) {
        // Each collect call wraps the source in a new filter. The filter keeps no state, so
        // separate collectors share nothing.
        source.collect(FragmentToolbarFilter(collector))
    }
}
