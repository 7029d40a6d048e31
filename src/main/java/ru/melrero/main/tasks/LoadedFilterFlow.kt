/*
 * A cold Flow: each collect re-collects the source through LoadedFilterCollector, so collectors
 * only see loaded idle states.
 */
package ru.melrero.main.tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadedFilterFlow<T>(private val source: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(LoadedFilterCollector(collector))
    }
}
