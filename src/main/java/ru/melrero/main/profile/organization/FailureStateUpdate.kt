/*
 * Returns a transformer that marks an in-progress organization data load of a displayed state as
 * failed with the stored error. Non-displayed states, null included, and loads in any other phase
 * pass through unchanged.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState

import ru.melrero.main.profile.ProfileMeOrganizationData

/** Fails an in-progress organization data load of a displayed state with [error]. */
class FailureStateUpdate(private val error: Throwable) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: Any?): Any? {
        if (state is ProfilePersonalOrganizationState.Displaying) {
            return state.copy(
                    profileMeOrganizationDataState = state.profileMeOrganizationDataState.run {
                        if (this is LoadDataPlainState.InProgress<*>) {
                            // The unchecked cast re-types the star-projected result to the field's
                            // type.
                            this.fail(error) as LoadDataPlainState<ProfileMeOrganizationData>
                        } else {
                            this
                        }
                    }
            )
        }

        return state
    }
}
