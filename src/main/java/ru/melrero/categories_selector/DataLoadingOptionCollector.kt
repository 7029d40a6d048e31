/*
 * Turns each DataLoading state into an Option of its categories data state.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import arrow.core.toOption
import kotlinx.coroutines.flow.FlowCollector

internal class DataLoadingOptionCollector(private val collector: FlowCollector<Option<Any>>) :
    FlowCollector<CategoriesSelectorState.DataLoading> {

    override suspend fun emit(state: CategoriesSelectorState.DataLoading) {
        // A null data state becomes None, and any other value becomes Some.
        collector.emit(state.categoriesDataState.toOption())
    }
}
