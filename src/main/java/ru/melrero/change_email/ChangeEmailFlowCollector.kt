/*
 * ChangeEmailFlow hands this collector to its source flow, so Idle, Input and Processing states
 * are dropped without emitting anything.
 */
package ru.melrero.change_email

import kotlinx.coroutines.flow.FlowCollector

// Passes on only completed states.
internal class ChangeEmailFlowCollector(
    private val collector: FlowCollector<ChangeEmailState.Completed>
) : FlowCollector<ChangeEmailState> {
    override suspend fun emit(value: ChangeEmailState) {
        if (value is ChangeEmailState.Completed) collector.emit(value)
    }
}
