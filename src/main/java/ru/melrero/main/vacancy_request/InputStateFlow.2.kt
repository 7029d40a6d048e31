package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InputStateFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Passes on only Input states; each collect restarts upstream.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InputStateCollector(collector))
    }
}
