package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId

/**
 * Коллектор состояния задачи удаления вакансии из списка избранных.
 *
 * Преобразует события в [Option] состояния задачи [TaskActionState] для [VacancyId].
 *
 * @property collector коллектор.
 */
class VacancyFavoritesFragmentRemoveTaskStateCollector(
    private val collector: FlowCollector<Option<TaskActionState<VacancyId>>>
) : FlowCollector<Any> {

    /**
     * Извлекает состояние задачи из [VacancyFavoritesState.RemoveFavoriteProcessing]
     * и испускает его в виде [Option].
     *
     * @param value [Any], испускаемое событие.
     */
    override suspend fun emit(value: Any) {
        // Any other value type throws ClassCastException here. A null taskState is emitted as
        // None, any other as Some, one Option per value.
        collector.emit((value as VacancyFavoritesState.RemoveFavoriteProcessing).taskState.toOption())
    }
}
