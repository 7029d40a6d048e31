/*
 * Suspending fragment extension that passes the registration state flow straight to
 * observeCountry.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectCountry(flow: StateFlow<RegistrationViewModel.State>) =
	observeCountry(flow)
