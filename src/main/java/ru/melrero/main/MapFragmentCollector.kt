/*
 * Turns each emitted value into the fragment of its Resumed event and forwards that fragment
 * downstream.
 */
package ru.melrero.main

import androidx.fragment.app.Fragment

import common.library.android.FragmentLifecycleEvent

import kotlinx.coroutines.flow.FlowCollector

internal class MapFragmentCollector(
    private val downstream: FlowCollector<Fragment>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // This is an unchecked cast, so any value that is not FragmentLifecycleEvent.Resumed
        // throws ClassCastException; upstream must already emit only Resumed events.
        val fragment = (value as FragmentLifecycleEvent.Resumed).fragment
        downstream.emit(fragment)
    }
}
