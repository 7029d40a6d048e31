/*
 * Kodein type token keyed by the full nested generic type of the join-or-leave screen state.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class JoinOrLeaveStateTypeReference : TypeReference<
    ScreenState<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>
    >()
