/*
 * Unwraps paused-fragment events, forwarding each event's fragment to the wrapped collector.
 */
package ru.melrero.core

import androidx.fragment.app.Fragment
import common.library.android.FragmentLifecycleEvent
import kotlinx.coroutines.flow.FlowCollector

class PausedFragmentCollector(private val collector: FlowCollector<Fragment>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not FragmentLifecycleEvent.Paused, including null, throws
        // ClassCastException here.
        collector.emit((value as FragmentLifecycleEvent.Paused).fragment)
    }
}
