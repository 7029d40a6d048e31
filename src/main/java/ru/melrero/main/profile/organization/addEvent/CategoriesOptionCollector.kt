/*
 * Forwards each upstream value's categoriesDataState to the wrapped collector as an Option, None
 * when that state is null.
 */
package ru.melrero.main.profile.organization.addEvent

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.Category

class CategoriesOptionCollector<T> (
    private val collector: FlowCollector<Option<LoadDataPlainState<PersistentSet<Category>>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not AddEventState.DataLoading, which
        // ends the collection.
        val dataLoading = value as AddEventState.DataLoading
        collector.emit(dataLoading.categoriesDataState.toOption())
    }
}
