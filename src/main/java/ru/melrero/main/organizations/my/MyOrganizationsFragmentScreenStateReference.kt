/*
 * Subclassing Kodein's TypeReference keeps the full nested generic type, ScreenState of
 * TaskActionState of JoinOrLeaveOrganizationRequest, for injection lookups.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

class MyOrganizationsFragmentScreenStateReference :
    TypeReference<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>()
