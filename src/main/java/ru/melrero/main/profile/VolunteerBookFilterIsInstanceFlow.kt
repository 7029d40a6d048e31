/*
 * A cold flow that, on each collect, gathers the upstream through a new Some-only collector, so
 * each collector sees just the Some values as T.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VolunteerBookFilterIsInstanceFlow<T>(
    private val upstream: Flow<Any?>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(VolunteerBookFilterIsInstanceCollector<T>(collector))
    }
}
