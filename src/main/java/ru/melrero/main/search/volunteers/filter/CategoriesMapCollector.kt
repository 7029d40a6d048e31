/*
 * Wraps a downstream collector so that each category-list Loadable passed in is converted with
 * toUiState and forwarded, giving exactly one emission out per emission in.
 */
package ru.melrero.main.search.volunteers.filter

import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState
import ru.melrero.domain.Category

/**
 * Maps [Loadable] into [LoadableUiState] and emits it.
 */
class CategoriesMapCollector(
    private val collector: FlowCollector<LoadableUiState<List<Category>>>
) : FlowCollector<Loadable<List<Category>>> {

    /**
     * Returns only after the wrapped collector's emit has returned.
     */
    override suspend fun emit(value: Loadable<List<Category>>) =
        collector.emit(value.toUiState())
}
