/*
 * Wraps a flow of JoinOrLeaveOrganizationRequest task states so that collecting it passes only
 * InProgress states downstream. Each collect call wraps the given collector in a new
 * MyOrganizationsFragmentFilterCollector, so filtering happens per collection and nothing runs
 * until collected.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

class MyOrganizationsFragmentFilterFlow(
    private val upstream: Flow<TaskActionState<JoinOrLeaveOrganizationRequest>>,
) : Flow<TaskActionState<JoinOrLeaveOrganizationRequest>> {

    override suspend fun collect(collector: FlowCollector<TaskActionState<JoinOrLeaveOrganizationRequest>>) {
        upstream.collect(MyOrganizationsFragmentFilterCollector(collector))
    }
}
