/*
 * Watches the favorites screen state and hands each in-progress removal task found while removal
 * is processing to HandleActionExecutionCollector, which runs it.
 */
package ru.melrero.main.profile

import arrow.core.toOption
import common.library.core.coroutines.filterDefined
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import ru.melrero.domain.VacancyId

internal suspend fun CoroutineScope.handleActionExecution(
    state: ScreenState<VacancyFavoritesState>,
    fragment: VacancyFavoritesFragment,
) {
    val actionFlow = state
        .observe()
        .filterIsInstance<VacancyFavoritesState.RemoveFavoriteProcessing>()
        .map { it.taskState.toOption() }
        .distinctUntilChanged()
        .filterDefined()
        .filterIsInstance<TaskActionState.InProgress<VacancyId>>()

    actionFlow.collect(HandleActionExecutionCollector(state, fragment))
}
