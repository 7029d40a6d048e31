/*
 * Wraps a source flow so that each collection sees only its Processing states, filtered by
 * VolunteerBookObserveWhenCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VolunteerBookObserveWhenFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(VolunteerBookObserveWhenCollector(collector))
    }
}
