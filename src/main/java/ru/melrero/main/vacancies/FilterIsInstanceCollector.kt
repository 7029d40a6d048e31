/*
 * Wraps a collector so that only arrow Some values reach it, cast to T, while everything else is
 * dropped.
 */
package ru.melrero.main.vacancies

import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Some<*>)
            collector.emit(value as T)
    }
}
