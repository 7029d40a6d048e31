/*
 * Passes Some values on to the wrapped collector and drops None, narrowing Option<T> to Some<T>
 * without unwrapping the value.
 */
package ru.melrero.main.organization

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

internal class SomeFilterCollector<T>(private val collector: FlowCollector<Some<T>>) : FlowCollector<Option<T>> {

    override suspend fun emit(value: Option<T>) {
        when (value) {
            is Some<T> -> collector.emit(value)
            else -> Unit
        }
    }
}
