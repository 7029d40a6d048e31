package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values of [upstream] through [ObserveWhenCollector].
 */
class ObserveWhenFlow(private val upstream: Flow<Any>) : Flow<Any> {

    /**
     * Each collect call wraps its own collector in a fresh ObserveWhenCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream
            .collect(ObserveWhenCollector(collector))
    }
}
