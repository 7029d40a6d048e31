/*
 * Suspending fragment extension that passes the registration state flow straight to
 * observeBirthday.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

internal suspend fun RegistrationFragment.collectBirthday(flow: StateFlow<RegistrationViewModel.State>) =
	observeBirthday(flow)
