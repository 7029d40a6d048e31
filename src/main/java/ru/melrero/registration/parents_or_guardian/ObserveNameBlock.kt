/*
 * Pairs a fragment with a registration state flow, so invoking the object runs observeName on that
 * flow with the fragment as implicit receiver.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class ObserveNameBlock(
    private val fragment: UnderageRegistrationFragment,
    private val upstreamFlow: StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(fragment) { upstreamFlow.observeName() }
    }
}
