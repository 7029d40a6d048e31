/*
 * Passes on to the wrapped collector only values that are Arrow Some, dropping None and anything
 * else.
 */
package ru.melrero.main.profile

import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<in T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Some<*>) {
            downstream.emit(value)
        }
    }
}
