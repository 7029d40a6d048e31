/*
 * Wraps an upstream flow so that each collection of it sees only failed load states.
 */
package ru.melrero.organization_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FailedStateFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // The filter is built anew inside every collect call, so each collector gets its own
        // wrapper.
        upstream.collect(
            collector = FailedStateFilterCollector(collector)
        )
    }
}
