/*
 * Wraps a flow so its collectors receive only Idle picker states, filtered through
 * IdleObserveCollector.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleObserveFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(IdleObserveCollector(collector))
    }
}
