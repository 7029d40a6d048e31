/*
 * Narrows a registration state flow to its surnames: each collect runs a fresh collection of the
 * upstream, feeding it through SurnameCollector.
 */
package ru.melrero.registration.parents_or_guardian

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SurnameFlow(
    private val upstream: Flow<UnderageRegistrationViewModel.UnderageRegistrationState>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SurnameCollector(collector))
    }
}
