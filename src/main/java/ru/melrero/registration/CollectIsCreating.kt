/*
 * Suspending fragment extension that passes the registration state flow straight to
 * observeIsCreating.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectIsCreating(flow: StateFlow<RegistrationViewModel.State>) =
	observeIsCreating(flow)
