/*
 * Wraps an upstream flow so that collecting it yields only its Some values, filtered through
 * FilterIsInstanceCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
