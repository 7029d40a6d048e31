/*
 * Each collect starts a fresh upstream collection that forwards processing states through
 * ProcessingObserveCollector and drops everything else.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only processing states. */
class ProcessingObserveFlow(private val upstream: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ProcessingObserveCollector(collector))
    }
}
