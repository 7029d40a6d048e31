/*
 * Binds a fragment to a registration state flow so that invoking the object runs observeSurname on
 * that flow, with the fragment as receiver.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class ObserveSurnameBlock(
    private val fragment: UnderageRegistrationFragment,
    private val upstreamFlow: StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(fragment) { upstreamFlow.observeSurname() }
    }
}
