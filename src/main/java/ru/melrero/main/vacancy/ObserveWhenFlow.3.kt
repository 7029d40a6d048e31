package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, который передаёт события источника в коллектор,
 * обёрнутый в ObserveWhenCollector
 *
 * @param source поток событий
 */
class ObserveWhenFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    /**
     * Each collect call wraps its collector anew, so every collection gets its own
     * ObserveWhenCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ObserveWhenCollector(collector))
    }
}
