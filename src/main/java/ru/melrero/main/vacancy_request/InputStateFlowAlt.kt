package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the input states of the upstream flow.
 */
internal class InputStateFlowAlt(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect call wraps its own collector and collects the upstream again.
        upstream.collect(InputStateCollectorAlt<Any?>(collector))
    }
}
