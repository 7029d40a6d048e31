/*
 * A reducer that returns the join-or-leave task state reset; ShowJoinOrLeaveResult passes it to
 * send.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

internal suspend fun resetJoinOrLeaveState(
  state: TaskActionState<JoinOrLeaveOrganizationRequest>
): TaskActionState<JoinOrLeaveOrganizationRequest> {
  return state.reset()
}
