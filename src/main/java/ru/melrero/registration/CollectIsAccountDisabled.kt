/*
 * Suspending fragment extension that passes the registration state flow straight to
 * observeIsAccountDisabled.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectIsAccountDisabled(flow: StateFlow<RegistrationViewModel.State>) =
	observeIsAccountDisabled(flow)
