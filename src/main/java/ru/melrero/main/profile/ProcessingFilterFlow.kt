package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the values that [ProcessingObserveCollector] lets through. */
class ProcessingFilterFlow(
    private val upstream: Flow<Any>
) : Flow<VolunteerBookState.Processing> {

    /**
     * Every collect starts a fresh upstream collection through a new ProcessingObserveCollector.
     */
    override suspend fun collect(collector: FlowCollector<VolunteerBookState.Processing>) {
        upstream.collect(ProcessingObserveCollector(collector))
    }
}
