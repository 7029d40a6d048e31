/*
 * Runs the fragment's birth-certificate collector on a state flow; it suspends until the calling
 * coroutine is cancelled.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.StateFlow

internal suspend fun UnderageRegistrationFragment
        .runBirthCertificateObserver(
            flow: StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>) {
    flow.observeBirthCertificate()
}
