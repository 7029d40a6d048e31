/*
 * Filters an upstream state flow and passes only Processing states to the collector, in upstream
 * order.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток состояний отправки нового пароля.
 */
internal class NewPasswordProcessingFlow(
    private val upstream: Flow<NewPasswordState>
) : Flow<NewPasswordState.Processing> {

    override suspend fun collect(collector: FlowCollector<NewPasswordState.Processing>) {
        // Other states are skipped, and emit suspends until the downstream collector has handled
        // each state.
        upstream.collect { state ->
            if (state is NewPasswordState.Processing) {
                collector.emit(state)
            }
        }
    }

}
