/*
 * Captures the full generic type of the join-or-leave task screen state as a Kodein token, so the
 * type survives erasure.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

class JoinOrLeaveScreenStateBindType
    : TypeReference<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>()
