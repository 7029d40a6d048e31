/*
 * Collector adapter that, for each State it receives, emits password paired with passwordRepeat
 * downstream and suspends until the downstream collector accepts it.
 */
package ru.melrero.registration

class PasswordPairFlowCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Pair<kotlin.String, kotlin.String>>
) : kotlinx.coroutines.flow.FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(
        value: RegistrationViewModel.State
    ) {
        downstream.emit((value.password to value.passwordRepeat))
    }
}
