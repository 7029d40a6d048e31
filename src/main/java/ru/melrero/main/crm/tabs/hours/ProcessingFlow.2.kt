package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(
        collector: FlowCollector<Any>
    ) = upstream.collect {
        // Other states are dropped; items keep the Any type.
        if (it is HoursState.Processing) collector.emit(it)
    }

}
