/*
 * Wraps an upstream flow so that each collection sends its values through
 * ProcessingFilterCollector, which keeps only organization-save processing states.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ProcessingFilterCollector(collector))
    }
}
