/*
 * Each collect call runs the upstream flow through a new FilterIsInstanceCollector24, so only
 * Loaded states reach the downstream collector.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow24(private val unsafeTransformInlined: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) { unsafeTransformInlined.collect(FilterIsInstanceCollector24(collector)) }
}
