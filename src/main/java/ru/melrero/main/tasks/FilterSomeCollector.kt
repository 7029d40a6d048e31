/*
 * Passes only Some values to the wrapped collector and drops None, so downstream sees only present
 * values.
 */
package ru.melrero.main.tasks

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

class FilterSomeCollector<T : Any>(private val collector: FlowCollector<Some<T>>) : FlowCollector<Option<T>> {

    override suspend fun emit(value: Option<T>) =
        if (value is Some<T>) collector.emit(value)
        else Unit

}
