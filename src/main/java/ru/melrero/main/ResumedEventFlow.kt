/*
 * Narrows a lifecycle event flow to Resumed events, and each collect call subscribes to upstream
 * anew through a new ResumedEventCollector.
 */
package ru.melrero.main

import common.library.android.FragmentLifecycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumedEventFlow(private val upstream: Flow<FragmentLifecycleEvent>) : Flow<FragmentLifecycleEvent.Resumed> {

    override suspend fun collect(collector: FlowCollector<FragmentLifecycleEvent.Resumed>) {
        upstream.collect(
            collector = ResumedEventCollector<FragmentLifecycleEvent.Resumed>(collector),
        )
    }
}
