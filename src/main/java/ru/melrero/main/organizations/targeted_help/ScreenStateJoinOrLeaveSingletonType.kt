/*
 * Second Kodein type reference to the same screen state of the join-or-leave task, with generics
 * preserved.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class ScreenStateJoinOrLeaveSingletonType :
    TypeReference<ScreenState<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>>()
