/*
 * Cold flow that narrows Option<T> to Some<T>. Each collect call wraps the given collector in a
 * fresh FilterIsInstanceCollector and collects upstream through it in the caller's coroutine, with
 * no buffering.
 */
package ru.melrero.main.organizations.targeted_help

import arrow.core.Option
import arrow.core.Some

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow<out T : Any>(
    private val upstream: Flow<Option<T>>
) : Flow<Some<T>> {

    override suspend fun collect(collector: FlowCollector<Some<T>>) {
        upstream.collect(
            @Suppress("UNCHECKED_CAST")
            FilterIsInstanceCollector(collector)
                as FlowCollector<Option<T>>
        )
    }
}
