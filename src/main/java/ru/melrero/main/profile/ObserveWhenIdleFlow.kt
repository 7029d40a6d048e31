/*
 * Each collect call collects the upstream anew and passes only Idle states on to the given
 * collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenIdleFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ObserveWhenIdleCollector(collector))
    }
}
