package ru.melrero.main.profile

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для обработки состояния типа [TaskActionState.InProgress] идентификатора [VacancyId].
 *
 * При помощи метода [emit] позволяет управлять фильтрацией событий.
 *
 * @property collector коллектор.
 */
class VacancyFavoritesFragmentInProgressCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    /**
     * Управляет фильтрацией событий, испускаемых потоком.
     *
     * Есть условие только для типа [TaskActionState.InProgress].
     *
     * @param value испускаемое событие.
     */
    override suspend fun emit(value: Any) {
        // The type argument is erased at runtime, so an InProgress passes whatever its payload
        // type, not only VacancyId.
        if (value is TaskActionState.InProgress<*>) {
            collector.emit(value)
        }
    }
}
