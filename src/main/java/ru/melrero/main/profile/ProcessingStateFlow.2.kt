package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only VolunteerBookState.Processing values; everything else from the wrapped flow is
 * dropped.
 */
class ProcessingStateFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ProcessingStateCollector(collector))
    }
}
