package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the state, in which the volunteer book is downloading.
 */
class ProcessingStateFlow(
    private val upstream: Flow<VolunteerBookState>
) : Flow<VolunteerBookState.Processing> {

    override suspend fun collect(collector: FlowCollector<VolunteerBookState.Processing>) {
        // Each collect starts a fresh upstream collection, skipping states other than Processing.
        upstream.collect(ProcessingStateCollector(collector))
    }
}
