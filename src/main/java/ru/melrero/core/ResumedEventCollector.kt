/*
 * Forwards only FragmentLifecycleEvent.Resumed values downstream and ignores everything else. Null
 * is ignored too, because the safe cast yields null.
 */
package ru.melrero.core

import common.library.android.FragmentLifecycleEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ResumedEventCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val event = value as? FragmentLifecycleEvent.Resumed ?: return
        downstream.emit(event)
    }

}
