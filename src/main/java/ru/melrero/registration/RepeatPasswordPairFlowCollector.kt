/*
 * Forwards each State as a pair with password first and passwordRepeat second, so password "a"
 * with passwordRepeat "b" emits ("a", "b").
 */
package ru.melrero.registration

class RepeatPasswordPairFlowCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Pair<kotlin.String, kotlin.String>>
) : kotlinx.coroutines.flow.FlowCollector<RegistrationViewModel.State> {
    override suspend fun emit(
        value: RegistrationViewModel.State
    ) {
        downstream.emit((value.password to value.passwordRepeat))
    }
}
