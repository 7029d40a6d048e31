/*
 * Wraps a flow of Option values so that collectors receive only its Some elements, filtered
 * through SomeFilterCollector.
 */
package ru.melrero.main.organization

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SomeFilterFlow<T>(private val flow: Flow<Option<T>>) : Flow<Some<T>> {

    override suspend fun collect(collector: FlowCollector<Some<T>>) {
        flow.collect(SomeFilterCollector(collector))
    }
}
