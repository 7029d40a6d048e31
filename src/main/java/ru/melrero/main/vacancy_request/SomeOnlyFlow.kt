/*
 * Turns a flow of Option values into a flow of only its Some values, using SomeOnlyCollector.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SomeOnlyFlow<T : Any>(private val source: Flow<Option<T>>) : Flow<Some<T>> {

    override suspend fun collect(collector: FlowCollector<Some<T>>) =
        source.collect(SomeOnlyCollector(collector))
}
