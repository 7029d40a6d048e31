package ru.melrero.reset_password

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HandleActionExecution(
        private val state: ScreenState<NewPasswordState<NewPasswordRequest>>,
        private val fragment: NewPasswordFragment,
        private val request: NewPasswordRequest
) {

    /**
     * Shows each new failure once, then returns to input; distinctUntilChanged stops the same
     * Failed state from showing its message twice.
     */
    suspend operator fun invoke() =
            state
                .observe()
                .map { state.value }
                .map { it as? NewPasswordState.Completed.Failed<*> }
                .distinctUntilChanged()
                .filterDefined()
                .map { it.message.some }
                .collect { showMessage ->
                    fragment.messageDisplay.showMessage(showMessage.t)

                    // Leaving Failed makes the next failure distinct again.
                    state.agent.send { fragment.backToInput(request) }
                }
}
