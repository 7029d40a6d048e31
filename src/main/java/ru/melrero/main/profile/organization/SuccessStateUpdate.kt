/*
 * Returns a transformer that completes an in-progress organization data load of a displayed state
 * with the stored result. Non-displayed states, null included, and loads in any other phase are
 * returned untouched.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState

import ru.melrero.main.profile.ProfileMeOrganizationData

/** Completes an in-progress organization data load of a displayed state with [result]. */
class SuccessStateUpdate(private val result: Any?) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: Any?): Any? {
        if (state is ProfilePersonalOrganizationState.Displaying) {
            return state.copy(
                    profileMeOrganizationDataState = state.profileMeOrganizationDataState.run {
                        // The state is re-cast to InProgress<Any?> so success accepts the untyped
                        // result; the type arguments of both casts are not checked at runtime.
                        if (this is LoadDataPlainState.InProgress<*>) {
                            (this as LoadDataPlainState.InProgress<Any?>).success(result)
                                    as LoadDataPlainState<ProfileMeOrganizationData>
                        } else {
                            this
                        }
                    }
            )
        }

        return state
    }
}
