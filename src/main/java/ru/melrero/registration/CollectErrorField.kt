/*
 * Suspending fragment extension that passes the registration state flow straight to
 * observeErrorField.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectErrorField(flow: StateFlow<RegistrationViewModel.State>) =
	observeErrorField(flow)
