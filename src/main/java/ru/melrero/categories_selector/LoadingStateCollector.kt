/*
 * Converts every selector state into a loading flag and pushes it to a Boolean collector, one flag
 * per state.
 */
package ru.melrero.categories_selector

import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<CategoriesSelectorState> {
    override suspend fun emit(state: CategoriesSelectorState) {
        // Because && binds tighter than ||, this reads as (loading and in progress) or (saving and
        // in progress); every other state emits false.
        collector.emit(
            state is CategoriesSelectorState.DataLoading &&
                    state.categoriesDataState is LoadDataPlainState.InProgress ||
                    (state is CategoriesSelectorState.SaveProcessing &&
                            state.taskState is TaskActionState.InProgress)
        )
    }
}
