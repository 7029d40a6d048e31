/*
 * Runs the fragment's passport-number collector on a state flow, suspending until the calling
 * coroutine is cancelled.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.StateFlow

internal suspend fun UnderageRegistrationFragment
        .runPassportNumberObserver(
            flow: StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>) {
    flow.observePassportNumber()
}
