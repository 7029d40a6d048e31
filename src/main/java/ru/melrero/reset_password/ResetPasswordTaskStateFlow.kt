/*
 * Turns an untyped source flow into a typed flow of password-reset task states by collecting the
 * source through ResetPasswordTaskStateCollector. Every source value must be a
 * ResetPasswordState.Processing, since that collector casts it.
 */
package ru.melrero.reset_password

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordTaskStateFlow(
    private val source: Flow<Any?>,
) : Flow<TaskActionState<ResetPasswordRequestParams>> {
    override suspend fun collect(collector: FlowCollector<TaskActionState<ResetPasswordRequestParams>>) {
        source.collect(ResetPasswordTaskStateCollector(collector = collector))
    }
}
