/*
 * Narrows a change-email state flow to its idle states and emits them in upstream order.
 */
package ru.melrero.change_email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleChangeEmailFlow(
    private val upstream: Flow<ChangeEmailState>
) : Flow<ChangeEmailState.Idle> {

    override suspend fun collect(collector: FlowCollector<ChangeEmailState.Idle>) {
        upstream.collect {
            // States other than Idle are skipped without emitting or failing.
            when (it) {
                is ChangeEmailState.Idle -> collector.emit(it)
                else -> Unit
            }
        }
    }
}
