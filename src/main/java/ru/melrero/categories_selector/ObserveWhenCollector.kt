package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only idle states to the downstream collector.
 */
internal class ObserveWhenCollector(private val collector: FlowCollector<CategoriesSelectorState.Idle>) :
    FlowCollector<CategoriesSelectorState> {

    /**
     * Non-idle states are silently discarded; idle states reach the downstream collector in
     * upstream order.
     */
    override suspend fun emit(state: CategoriesSelectorState) {
        if (state is CategoriesSelectorState.Idle) {
            collector.emit(state)
        }
    }
}
