/*
 * Wraps an upstream flow so that each collection filters it through LoadedFilterCollector, leaving
 * only loaded states.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadedFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(LoadedFilterCollector(collector))
    }
}
