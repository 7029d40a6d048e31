/*
 * Suspends while the fragment's observeRepeatPassword consumes the given registration state flow.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

private suspend fun collectRepeatPassword(
  fragment: RegistrationFragment, flow: StateFlow<RegistrationViewModel.State>
) {
  fragment.observeRepeatPassword(flow)
}
