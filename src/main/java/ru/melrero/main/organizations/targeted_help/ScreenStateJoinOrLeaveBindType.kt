/*
 * Kodein type reference that keeps the generics of the screen state for the join-or-leave task.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class ScreenStateJoinOrLeaveBindType : TypeReference<ScreenState<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>>()
