/*
 * Builds a transform that completes an in-progress organization load with value. States that are
 * not Processing, or whose load has already left InProgress, come back unchanged, so a late result
 * does not overwrite them.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import ru.melrero.domain.organization.Organization

internal fun ProcessingSuccessUpdate(value: Organization): suspend OrganizationState.() -> OrganizationState = {
    when (this) {
        is OrganizationState.Processing -> {
            copy(
                organizationDataState = when (val state = organizationDataState) {
                    is LoadDataByIdentityState.InProgress -> state.success(value)
                    else -> state
                }
            )
        }
        else -> this
    }
}
