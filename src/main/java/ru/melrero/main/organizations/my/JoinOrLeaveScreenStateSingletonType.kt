/*
 * Captures the join-or-leave task screen-state type as a Kodein token, with exactly the same
 * generic type as the bind-type token.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

class JoinOrLeaveScreenStateSingletonType
    : TypeReference<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>()
