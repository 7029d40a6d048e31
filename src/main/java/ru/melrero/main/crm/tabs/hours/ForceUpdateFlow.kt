package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the processing states that ask for a forced update
class ForceUpdateFlow(
    private val upstream: Flow<Any>
) : Flow<HoursState.Processing> {

    override suspend fun collect(
        collector: FlowCollector<HoursState.Processing>
    ) = upstream.collect {
        // The cast throws for any other item, so upstream must emit only Processing states.
        it as HoursState.Processing
        if (it.forceUpdate) collector.emit(it)
    }

}
