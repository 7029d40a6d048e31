/*
 * Forwards each Some from an Option stream to the wrapped collector and drops every None, so the
 * downstream collector only ever receives present values.
 */
package ru.melrero.main.organizations.targeted_help

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T : Any>(
    private val collector: FlowCollector<Some<T>>
) : FlowCollector<Option<T>> {

    // Passes on only present values.
    override suspend fun emit(value: Option<T>) {
        if (value is Some<T>) {
            collector.emit(value)
        }
    }
}
