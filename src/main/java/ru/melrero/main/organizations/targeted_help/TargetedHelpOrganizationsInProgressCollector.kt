/*
 * Filters join-or-leave task states as they are collected, so the wrapped collector receives
 * InProgress states and nothing else.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

// Passes on only in-progress states.
internal class TargetedHelpOrganizationsInProgressCollector(
    private val collector: FlowCollector<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>,
) : FlowCollector<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>> {

    override suspend fun emit(value: TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>) {
        // The check uses a star projection because the request type argument is erased at runtime.
        if (value is TaskActionState.InProgress<*>) {
            collector.emit(value)
        }
    }
}
