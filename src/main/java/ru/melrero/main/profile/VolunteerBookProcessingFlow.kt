/*
 * A cold flow that, on each collect, keeps only the Processing states from the upstream and emits
 * them as T.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VolunteerBookProcessingFlow<T>(
    private val upstream: Flow<Any?>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(VolunteerBookProcessingCollector<T>(collector))
    }
}
