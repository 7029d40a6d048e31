/*
 * Keeps only processing states from a flow of any element type. Every collect collects the source
 * again and filters it through ProcessingStateFilter.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingStateFlow<T>(
    private val others: Flow<T>,
) : Flow<OrganizationState.Processing> {
    override suspend fun collect(collector: FlowCollector<OrganizationState.Processing>) {
        others.collect(ProcessingStateFilter(collector))
    }
}
