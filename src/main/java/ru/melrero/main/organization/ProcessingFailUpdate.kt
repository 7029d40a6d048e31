/*
 * Builds a state transform that marks an in-progress organization load as failed with e. A
 * non-Processing state, or a load that is not InProgress, is returned unchanged.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

internal fun ProcessingFailUpdate(e: Throwable): suspend OrganizationState.() -> OrganizationState = {
    when (this) {
        is OrganizationState.Processing -> {
            copy(
                organizationDataState = when (val state = organizationDataState) {
                    is LoadDataByIdentityState.InProgress -> state.fail(e)
                    else -> state
                }
            )
        }
        else -> this
    }
}
