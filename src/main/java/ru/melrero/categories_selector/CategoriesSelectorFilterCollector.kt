/*
 * Forwards only DataLoading states to the wrapped collector and silently drops every other
 * CategoriesSelectorState.
 */
package ru.melrero.categories_selector

import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesSelectorFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<CategoriesSelectorState> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: CategoriesSelectorState) {
        if(value is CategoriesSelectorState.DataLoading) {
            // Unchecked cast, valid only when T is DataLoading or one of its supertypes.
            collector.emit(value as T)
        }
    }
}
