/*
 * Wraps a collector so that only Choice states of the selector reach it.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

// Passes on only Choice states.
internal class CategoriesChoiceFilter constructor(
    private val downstream: FlowCollector<CategoriesSelectorState.Choice>
) : FlowCollector<CategoriesSelectorState> {
    override suspend fun emit(value: CategoriesSelectorState) {
        // Any other state is dropped without an emit, so downstream never sees it and the upstream
        // collection goes on.
        if (value is CategoriesSelectorState.Choice) {
            downstream.emit(value)
        }
    }
}
