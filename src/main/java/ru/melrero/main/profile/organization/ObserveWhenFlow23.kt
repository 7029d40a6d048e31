/*
 * Each collect call runs the upstream flow through a new ObserveWhenCollector23, so only
 * Displaying states reach the downstream collector.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow23(private val unsafeTransformInlined: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) { unsafeTransformInlined.collect(ObserveWhenCollector23(collector)) }
}
