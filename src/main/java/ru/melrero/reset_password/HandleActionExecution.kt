/*
 * Watches the screen state for failures: each distinct failed state that carries a message is
 * shown through the fragment's message display, and then the state is sent back to input.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.filterNotNull
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HandleActionExecution(
        private val state: ScreenState<NewPasswordState>,
        private val fragment: NewPasswordFragment,
        private val request: NewPasswordRequest
) {

    /**
     * Each emission is judged by the current state.value, not by the item that observe emits.
     */
    suspend operator fun invoke() =
            state
                .observe()
                .map { state.value }
                .map { it as? NewPasswordState.Completed.Failed }
                .distinctUntilChanged()
                .filterNotNull()
                .map { it.message }
                .filterNotNull()
                .collect { showMessage ->
                    fragment.messageDisplay.showMessage(showMessage)

                    state.agent.send { SendWhenFailedBack()(it) }
                }
}
