/*
 * Each collect call collects the upstream anew and passes only Completed states on to the given
 * collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCompletedFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ObserveWhenCompletedCollector(collector))
    }
}
