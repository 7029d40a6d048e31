/*
 * Unwraps each FragmentLifecycleEvent.Resumed it receives and emits that event's fragment to a
 * Fragment collector.
 */
package ru.melrero.core

import androidx.fragment.app.Fragment
import common.library.android.FragmentLifecycleEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ResumedFragmentCollector(
    private val downstream: FlowCollector<Fragment>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast is unchecked, so upstream must already carry only Resumed events; any other
        // value throws and ends collection.
        val resumedEvent = value as FragmentLifecycleEvent.Resumed
        downstream.emit(resumedEvent.fragment)
    }

}
