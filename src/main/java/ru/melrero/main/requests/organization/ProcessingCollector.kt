/*
 * Filters a stream down to Processing states; other values, including null, are dropped silently
 * rather than failing.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the processing states. */
class ProcessingCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as? OrganizationRequestsState.Processing)?.let {
            downstream.emit(it)
        }
    }
}
