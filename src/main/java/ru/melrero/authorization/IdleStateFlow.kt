/*
 * Views a source flow through IdleStateCollector, so each collection sees only the source's
 * AuthorizationState.Idle values.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleStateFlow<out T>(
    private val source: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(IdleStateCollector(collector))
    }
}
