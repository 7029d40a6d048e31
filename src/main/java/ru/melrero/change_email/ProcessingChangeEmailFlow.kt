/*
 * Narrows a change-email state flow to its processing states and emits each in upstream order.
 */
package ru.melrero.change_email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingChangeEmailFlow(
    private val upstream: Flow<ChangeEmailState>
) : Flow<ChangeEmailState.Processing> {

    override suspend fun collect(collector: FlowCollector<ChangeEmailState.Processing>) {
        upstream.collect {
            // Any other state emits nothing, so downstream code can rely on the Processing type.
            when (it) {
                is ChangeEmailState.Processing -> collector.emit(it)
                else -> Unit
            }
        }
    }
}
