package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.VolunteerBook

/** Maps processing states to the volunteer book they hold. */
class ProcessingDataFlow(
    private val upstream: Flow<Any>
): Flow<VolunteerBook> {

    override suspend fun collect(collector: FlowCollector<VolunteerBook>) {
        // Every upstream value must be a Processing state, or the collector's cast throws.
        upstream.collect(ProcessingDataCollector(collector))
    }
}
