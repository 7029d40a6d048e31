/*
 * Wraps the state flow as a cold flow that subscribes again on each collect and keeps upstream
 * order.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only idle states of the upstream flow.
 */
internal class ObserveWhenFlow(private val upstream: Flow<CategoriesSelectorState>) :
    Flow<CategoriesSelectorState.Idle> {

    override suspend fun collect(collector: FlowCollector<CategoriesSelectorState.Idle>) {
        upstream.collect { state ->
            if (state is CategoriesSelectorState.Idle) {
                // Non-idle states are skipped, so a collector receives nothing until an Idle state
                // arrives.
                collector.emit(state)
            }
        }
    }
}
