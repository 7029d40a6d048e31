/*
 * Adapts a String? collector to accept whole registration states; SurnameFlow collects its
 * upstream through this adapter.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.FlowCollector

// Forwards the surname of each registration state downstream.
class SurnameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<UnderageRegistrationViewModel.UnderageRegistrationState> {

    override suspend fun emit(value: UnderageRegistrationViewModel.UnderageRegistrationState) {
        // A null surname is emitted as null, not dropped, and the call suspends until the
        // downstream collector has handled it.
        collector.emit(value.surname)
    }
}
