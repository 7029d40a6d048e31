/*
 * Wraps a downstream collector and decides per value whether to pass it on; nothing is buffered or
 * changed.
 */
package ru.melrero.main.organizations.my

import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

// Passes on only present error messages.
class JoinErrorFilterCollector<T> constructor(
    private val collector: FlowCollector<T>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The star projection means any Some passes, whatever it holds; None and all other values
        // are dropped silently.
        if (value is Some<*>)
            collector.emit(value)
    }
}
