/*
 * Adapts a collector of DataLoading states so that it can receive every selector state.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

internal class DataLoadingFilterCollector(private val collector: FlowCollector<CategoriesSelectorState.DataLoading>) :
    FlowCollector<CategoriesSelectorState> {

    override suspend fun emit(state: CategoriesSelectorState) {
        // Any other state is dropped without emitting.
        if (state is CategoriesSelectorState.DataLoading) collector.emit(state)
    }
}
