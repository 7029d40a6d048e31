/*
 * Passes only Input states to the downstream collector, dropping nulls and every other state
 * without emitting.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards to [downstream] only input screen states.
 */
class ResetPasswordInputFilterCollector(
    private val downstream: FlowCollector<ResetPasswordState?>
) : FlowCollector<ResetPasswordState?> {

    override suspend fun emit(value: ResetPasswordState?) {

        // Null fails this type check too.
        if (value is ResetPasswordState.Input) {
            downstream.emit(value)
        }
    }
}
