/*
 * Packs a fragment and a state flow into a suspend function of CoroutineScope that coroutine
 * builders can run. Invoking it hands the flow to the fragment's observeName.
 */
package ru.melrero.registration

internal class ObserveNameBlock(
    fragment: ru.melrero.registration.RegistrationFragment,
    flow: kotlinx.coroutines.flow.StateFlow<ru.melrero.registration.RegistrationViewModel.State>
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    private val flow: kotlinx.coroutines.flow.StateFlow<ru.melrero.registration.RegistrationViewModel.State>

    private val fragment: ru.melrero.registration.RegistrationFragment

    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.observeName(flow)
    }

    init {
        this.fragment = fragment
        this.flow = flow
    }
}
