/*
 * Passes the chosen OrganizationType to Input states; any other state is returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.domain.OrganizationType

/**
 * Declaring the return type as EditOrganizationState lets either branch's result fit one type.
 */
internal fun EditOrganizationState.inputOrganizationType(type: OrganizationType): EditOrganizationState =
    when (this) {
        is EditOrganizationState.Input -> inputOrganizationType(type)
        else -> this
    }
