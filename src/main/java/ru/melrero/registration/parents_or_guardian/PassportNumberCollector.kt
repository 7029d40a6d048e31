package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.FlowCollector

// Forwards the passport number of each registration state downstream.
class PassportNumberCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<UnderageRegistrationViewModel.UnderageRegistrationState> {

    /**
     * Every state is forwarded, even repeats with an unchanged number, because nothing filters
     * duplicates.
     */
    override suspend fun emit(value: UnderageRegistrationViewModel.UnderageRegistrationState) {
        collector.emit(value.passportNumber)
    }
}
