/*
 * Suspends while the fragment's observePassword consumes the given registration state flow.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

private suspend fun collectPassword(
  fragment: RegistrationFragment, flow: StateFlow<RegistrationViewModel.State>
) {
  fragment.observePassword(flow)
}
