package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only Idle.Loaded states; all other values from the wrapped flow are dropped.
 */
class LoadedStateFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LoadedStateCollector(collector))
    }
}
