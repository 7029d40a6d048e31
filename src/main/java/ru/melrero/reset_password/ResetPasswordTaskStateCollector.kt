/*
 * Unwraps each upstream ResetPasswordState.Processing into its resetPasswordTaskState; any other
 * value makes the cast throw ClassCastException.
 */
package ru.melrero.reset_password

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordTaskStateCollector(
    private val collector: FlowCollector<TaskActionState<ResetPasswordRequestParams>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit((value as ResetPasswordState.Processing).resetPasswordTaskState)
    }

}
