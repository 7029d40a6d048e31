/*
 * Views a source flow through InputStateCollector, so each collection sees only the source's
 * AuthorizationState.Input values.
 */
package ru.melrero.authorization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InputStateFlow<out S>(
    private val source: Flow<S>
) : Flow<S> {
    override suspend fun collect(collector: FlowCollector<S>) {
        source.collect(InputStateCollector(collector))
    }
}
