/*
 * Holds a fragment and a state flow as a suspend function of CoroutineScope, so it can be launched
 * as a coroutine body. Invoking it calls the fragment's observeRegistrationSubscribe with that
 * flow and returns once that call returns.
 */
package ru.melrero.registration

internal class ObserveRegistrationSubscribeBlock(
    fragment: ru.melrero.registration.RegistrationFragment,
    flow: kotlinx.coroutines.flow.StateFlow<ru.melrero.registration.RegistrationViewModel.State>
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    private val flow: kotlinx.coroutines.flow.StateFlow<ru.melrero.registration.RegistrationViewModel.State>

    private val fragment: ru.melrero.registration.RegistrationFragment

    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.observeRegistrationSubscribe(flow)
    }

    init {
        this.fragment = fragment
        this.flow = flow
    }
}
