/*
 * Wraps an untyped upstream flow so that its collectors receive the fragment of each Resumed
 * event, with the mapping done in MapFragmentCollector.
 */
package ru.melrero.main

import androidx.fragment.app.Fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Эквивалент `map { (it as Resumed).fragment }`. */
private class MapFragmentFlow(
    private val upstream: Flow<Any>,
) : Flow<Fragment> {

    override suspend fun collect(collector: FlowCollector<Fragment>) {
        upstream.collect(MapFragmentCollector(collector))
    }
}
