/*
 * Suspends the calling coroutine for two seconds each time it is invoked with a displaying state.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.delay

internal class DelayAfterDisplayingAction {

    suspend operator fun invoke(state: ProfilePersonalOrganizationState.Displaying) {
        delay(2_000L)
    }
}
