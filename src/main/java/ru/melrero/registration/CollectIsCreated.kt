/*
 * Suspending fragment extension that passes the registration state flow straight to
 * observeIsCreated.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectIsCreated(flow: StateFlow<RegistrationViewModel.State>) =
	observeIsCreated(flow)
