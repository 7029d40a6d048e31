/*
 * Suspending fragment extension that passes the registration state flow straight to
 * observeSurname.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectSurname(flow: StateFlow<RegistrationViewModel.State>) =
	observeSurname(flow)
