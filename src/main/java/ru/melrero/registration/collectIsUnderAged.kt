/*
 * Suspends while the fragment's observeIsUnderAged consumes the given registration state flow.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.StateFlow

private suspend fun collectIsUnderAged(
  fragment: RegistrationFragment, flow: StateFlow<RegistrationViewModel.State>
) {
  fragment.observeIsUnderAged(flow)
}
