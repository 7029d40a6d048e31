package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] which emits only items of [OrganizationState.Processing] type from [flow].
 * */
internal class ProcessingFilterFlow(
    private val flow: Flow<*>
) : Flow<OrganizationState.Processing> {

    /**
     * Each collect collects the upstream once. Values of any other type are dropped.
     */
    override suspend fun collect(collector: FlowCollector<OrganizationState.Processing>) =
        flow.collect { value ->
            if (value is OrganizationState.Processing) collector.emit(value)
        }
}
