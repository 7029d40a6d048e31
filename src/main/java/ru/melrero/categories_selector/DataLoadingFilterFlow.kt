/*
 * Filters the upstream state flow lazily, so that each collect starts a new upstream collection
 * and emits only the DataLoading states.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataLoadingFilterFlow(private val upstream: Flow<CategoriesSelectorState>) :
    Flow<CategoriesSelectorState.DataLoading> {
    override suspend fun collect(collector: FlowCollector<CategoriesSelectorState.DataLoading>) {
        // Upstream order is kept, and non-loading states produce no emission.
        upstream.collect { state ->
            if (state is CategoriesSelectorState.DataLoading) collector.emit(state)
        }
    }
}
