package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Placed upstream of ActivityReportDataFlow, this keeps non-processing states from reaching its
 * cast.
 */
class ProcessingStateFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            ProcessingStateCollector(collector)
        )
    }
}
