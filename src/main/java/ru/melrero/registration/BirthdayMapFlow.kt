/*
 * Cold flow of birthdays taken from a State flow. Each collect call runs a new collection of
 * upstream.
 */
package ru.melrero.registration

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthdayMapFlow(
    private val upstream: Flow<RegistrationViewModel.State>
) : Flow<ZonedDateTime?> {
    /**
     * Upstream's timing, cancellation and exceptions reach the caller unchanged, because the
     * mapping is only a collector wrapper.
     */
    override suspend fun collect(collector: FlowCollector<ZonedDateTime?>) {
        upstream.collect(BirthdayMapCollector(collector))
    }
}
