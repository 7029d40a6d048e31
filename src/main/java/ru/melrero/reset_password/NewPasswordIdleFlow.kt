/*
 * Filters an upstream state flow and passes only Idle states to the collector, in upstream order.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток исходных состояний экрана нового пароля.
 */
internal class NewPasswordIdleFlow(
    private val upstream: Flow<NewPasswordState>
) : Flow<NewPasswordState.Idle> {

    override suspend fun collect(collector: FlowCollector<NewPasswordState.Idle>) {
        // Non-Idle states are dropped, and each collect call collects the upstream again.
        upstream.collect { state ->
            if (state is NewPasswordState.Idle) {
                collector.emit(state)
            }
        }
    }

}
