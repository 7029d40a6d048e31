/*
 * Forwards only the Some values of an Option stream, in their original order.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

class SomeOnlyCollector<T : Any>(private val downstream: FlowCollector<Some<T>>) : FlowCollector<Option<T>> {

    /**
     * A None produces no downstream emit.
     */
    override suspend fun emit(value: Option<T>) = when(value) {
        is Some -> downstream.emit(value)
        else -> Unit
    }
}
