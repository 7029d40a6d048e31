/*
 * Wraps a flow so that its collectors receive only DataLoading values, filtered by
 * DataLoadingCollector when collection starts.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataLoadingFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(DataLoadingCollector(collector))
    }
}
