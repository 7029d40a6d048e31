/*
 * Turns an untyped flow into a Flow<T> by collecting the source through ObserveWhen4Collector,
 * which keeps only Input states.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen4Flow<T>(
    private val source: Flow<Any?>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(ObserveWhen4Collector(collector))
    }
}
