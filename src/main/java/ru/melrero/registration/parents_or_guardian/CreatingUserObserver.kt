/*
 * Runs the fragment's account-creation result collector on a state flow, suspending until the
 * calling coroutine is cancelled.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.StateFlow

internal suspend fun UnderageRegistrationFragment
        .runCreatingUserObserver(
            flow: StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>) {
    flow.observeCreatingUser()
}
