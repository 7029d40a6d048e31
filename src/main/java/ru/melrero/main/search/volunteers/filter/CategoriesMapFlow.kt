/*
 * Adapts a Loadable category flow into the UI-state flow that CategoriesCollectJob combines with
 * the filter state. The conversion happens while the flow is being collected.
 */
package ru.melrero.main.search.volunteers.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.api.replica.LoadableUiState
import ru.melrero.domain.Category

/**
 * Maps [Loadable] into [LoadableUiState] using [CategoriesMapCollector].
 */
class CategoriesMapFlow(
    private val flow: Flow<Loadable<List<Category>>>
) : Flow<LoadableUiState<List<Category>>> {

    /**
     * Each collect call starts a new collection of the source through a fresh
     * CategoriesMapCollector.
     */
    override suspend fun collect(
        collector: FlowCollector<LoadableUiState<List<Category>>>
    ) = flow.collect(CategoriesMapCollector(collector))
}
