/*
 * Presents an untyped flow as Flow<T> by collecting it through FilterIsInstanceCollector, so only
 * Some values come out.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow<T>(
    private val flow: Flow<Any?>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(FilterIsInstanceCollector(collector))
    }
}
