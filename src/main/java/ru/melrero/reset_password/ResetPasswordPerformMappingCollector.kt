package ru.melrero.reset_password

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits to [downstream] a `Boolean` telling
 * whether each state is a valid input screen state.
 */
class ResetPasswordPerformMappingCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ResetPasswordState?> {

    override suspend fun emit(value: ResetPasswordState?) {
        // Null or non-Input states emit false instead of being skipped.
        downstream.emit(value is ResetPasswordState.Input && value.isValid())
    }
}
