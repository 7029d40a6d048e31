/*
 * Wraps a source flow of join-or-leave task states so that its collectors see only in-progress
 * states. Collecting this flow collects the source through
 * TargetedHelpOrganizationsInProgressCollector, which does the filtering.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TargetedHelpOrganizationsInProgressFlow(
    private val source: Flow<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>,
) : Flow<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>> {

    override suspend fun collect(collector: FlowCollector<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>) {
        // Each collect starts a new collection of the source with a fresh filtering wrapper.
        source.collect(TargetedHelpOrganizationsInProgressCollector(collector))
    }
}
