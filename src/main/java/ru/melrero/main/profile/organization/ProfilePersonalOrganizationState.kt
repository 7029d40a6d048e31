/*
 * Models the personal organization profile screen as immutable states: Idle before loading,
 * AuthLess when there is no usable account, and Displaying, which holds two load states (current
 * user, organization data) that change independently. Idle.loadData picks AuthLess or a Displaying
 * with both loads started. Each Displaying method returns a modified copy instead of mutating, so
 * callers must keep the returned value. Any state goes back to Idle through reset.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import ru.melrero.api.account.AccountManager
import ru.melrero.domain.profile.User
import ru.melrero.main.profile.ProfileMeOrganizationData

sealed class ProfilePersonalOrganizationState {
    data class Displaying(
        val profileMeDataState: LoadDataPlainState<User>,
        val profileMeOrganizationDataState: LoadDataPlainState<ProfileMeOrganizationData>,
        val isEditable: Boolean = false,
    ) : ProfilePersonalOrganizationState() {
        fun setIsEditable(value: Boolean): ProfilePersonalOrganizationState {
            return copy(isEditable = value)
        }

        /**
         * Only a side whose state is Idle.Failed is passed through handle(); the other is kept as
         * is, so this works when one side, both sides or neither has failed.
         */
        fun handleAnyFailed(): Displaying {
            return copy(
                profileMeDataState = if (profileMeDataState is LoadDataPlainState.Idle.Failed) {
                    profileMeDataState.handle()
                } else {
                    profileMeDataState
                },
                profileMeOrganizationDataState = if (profileMeOrganizationDataState is LoadDataPlainState.Idle.Failed) {
                    profileMeOrganizationDataState.handle()
                } else {
                    profileMeOrganizationDataState
                },
            )
        }

        /**
         * Each side is moved on its own: Empty calls load(), Loaded calls reload(), Failed calls
         * retry(). Any state outside those three Idle cases is returned unchanged, so a user state
         * that is not idle stays put while the organization side can still start.
         */
        fun reloadAll(): Displaying {
            return copy(
                profileMeDataState = when (val state = profileMeDataState) {
                    is LoadDataPlainState.Idle.Empty -> state.load()
                    is LoadDataPlainState.Idle.Loaded -> state.reload()
                    is LoadDataPlainState.Idle.Failed -> state.retry()
                    else -> state
                },
                profileMeOrganizationDataState = when (val state = profileMeOrganizationDataState) {
                    is LoadDataPlainState.Idle.Empty -> state.load()
                    is LoadDataPlainState.Idle.Loaded -> state.reload()
                    is LoadDataPlainState.Idle.Failed -> state.retry()
                    else -> state
                },
            )
        }

        /**
         * Same dispatch as reloadAll, except that a Loaded state calls refresh() instead of
         * reload().
         */
        fun refreshAll(): Displaying {
            return copy(
                profileMeDataState = when (val state = profileMeDataState) {
                    is LoadDataPlainState.Idle.Empty -> state.load()
                    is LoadDataPlainState.Idle.Loaded -> state.refresh()
                    is LoadDataPlainState.Idle.Failed -> state.retry()
                    else -> state
                },
                profileMeOrganizationDataState = when (val state = profileMeOrganizationDataState) {
                    is LoadDataPlainState.Idle.Empty -> state.load()
                    is LoadDataPlainState.Idle.Loaded -> state.refresh()
                    is LoadDataPlainState.Idle.Failed -> state.retry()
                    else -> state
                },
            )
        }

        /**
         * The action runs with the current user state as its receiver, so a caller can pass a
         * lambda such as { retry() }; the organization state is copied over untouched.
         */
        fun updateProfileMeDataState(
            action: LoadDataPlainState<User>.() -> LoadDataPlainState<User>,
        ): ProfilePersonalOrganizationState {
            return copy(profileMeDataState = action(profileMeDataState))
        }

        fun updateProfileMeOrganizationDataState(
            action: LoadDataPlainState<ProfileMeOrganizationData>.() -> LoadDataPlainState<ProfileMeOrganizationData>,
        ): ProfilePersonalOrganizationState {
            return copy(profileMeOrganizationDataState = action(profileMeOrganizationDataState))
        }
    }

    data object Idle : ProfilePersonalOrganizationState() {
        fun loadData(accountManager: AccountManager): ProfilePersonalOrganizationState {
            // Info is read once, and that value is the one null-checked below.
            val accountInfo = accountManager.info

            // Both conditions must hold; an account with null info still goes to AuthLess.
            return if (accountManager.hasUserAccount() && (accountInfo != null)) {
                Displaying(
                    profileMeDataState = LoadDataPlainState.Idle.empty<User>().load(),
                    profileMeOrganizationDataState = LoadDataPlainState.Idle.empty<ProfileMeOrganizationData>().load(),
                )
            } else {
                AuthLess
            }
        }
    }

    data object AuthLess : ProfilePersonalOrganizationState()

    /**
     * Declared on the sealed base, so every state, including AuthLess, can return to Idle and run
     * loadData again.
     */
    fun reset(): ProfilePersonalOrganizationState {
        return Idle
    }
}
