/*
 * Turns a flow of selector states into a flow of only Choice states by wrapping each collector in
 * CategoriesChoiceFilter.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesChoiceFilterFlow(
    private val upstream: Flow<CategoriesSelectorState>
) : Flow<CategoriesSelectorState.Choice> {
    override suspend fun collect(collector: FlowCollector<CategoriesSelectorState.Choice>) {
        // Every collect call starts its own collection of upstream with a new filter.
        upstream.collect(collector = CategoriesChoiceFilter(collector))
    }
}
