/*
 * Captures ScreenState of TaskActionState of JoinOrLeaveOrganizationRequest as a Kodein type
 * reference; the subclass keeps the nested type arguments available at runtime.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

private class BindJoinOrLeaveScreenStateType :
    TypeReference<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>()
