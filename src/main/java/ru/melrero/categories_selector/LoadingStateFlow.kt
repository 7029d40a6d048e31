/*
 * Derives the same flag as LoadingStateCollector, but as a cold flow that collects upstream again
 * each time it is collected.
 */
package ru.melrero.categories_selector

import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether categories are being loaded or saved.
 */
internal class LoadingStateFlow(private val upstream: Flow<CategoriesSelectorState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits one flag per upstream state without removing repeats; the flag is true only for an
        // InProgress load or an InProgress save.
        upstream.collect { state ->
            collector.emit(
                state is CategoriesSelectorState.DataLoading &&
                        state.categoriesDataState is LoadDataPlainState.InProgress ||
                        (state is CategoriesSelectorState.SaveProcessing &&
                                state.taskState is TaskActionState.InProgress)
            )
        }
    }
}
