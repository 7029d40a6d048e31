/*
 * Kodein type token for ScreenState of TaskActionState of JoinOrLeaveOrganizationRequest. The
 * subclass keeps the full nested generic type, which erasure would otherwise drop.
 */
package ru.melrero.main.organization

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

class ScreenStateTaskActionJoinRequestType : TypeReference<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>()
