/*
 * Suspending fragment extension that passes the registration state flow straight to observeEmail.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectEmail(flow: StateFlow<RegistrationViewModel.State>) =
	observeEmail(flow)
