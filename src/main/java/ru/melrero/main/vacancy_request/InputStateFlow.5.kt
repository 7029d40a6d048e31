package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the input states of the upstream flow.
 */
internal class InputStateFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    /**
     * Every collect call wraps its own collector and collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InputStateCollector<Any?>(collector))
    }
}
