/*
 * Suspending fragment extension that passes the registration state flow straight to observeCity.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectCity(flow: StateFlow<RegistrationViewModel.State>) =
	observeCity(flow)
