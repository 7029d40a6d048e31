/*
 * Sends the fragment's state agent a transform. A Displaying state is replaced by the result of
 * handleAnyFailed(), and any other state is returned unchanged.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option

import common.library.android.string.RString

class ProfileStateSender(private val fragment: ProfilePersonalOrganizationFragment) {
    suspend operator fun invoke(cause: Option<RString>) {
        fragment.state.agent.send { wish ->
            if (wish is ProfilePersonalOrganizationState.Displaying) {
                wish.handleAnyFailed()
            } else {
                wish
            }
        }
    }
}
