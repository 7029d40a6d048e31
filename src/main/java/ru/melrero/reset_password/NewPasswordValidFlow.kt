/*
 * Maps each upstream state to a Boolean that is true only for an Input state whose isValid returns
 * true.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Корректность нового пароля.
 */
internal class NewPasswordValidFlow(
    private val upstream: Flow<NewPasswordState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits a value for every state, so the same value can appear several times in a row.
        upstream.collect { state ->
            collector.emit(state is NewPasswordState.Input && state.isValid())
        }
    }

}
