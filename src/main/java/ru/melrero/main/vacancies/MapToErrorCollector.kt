/*
 * Turns each upstream value into an optional error message drawn from the categories load state,
 * and emits it downstream. The fragment's errorHandler converts a failure's exception first, and
 * ErrorMessages.ofException then produces the final RString.
 */
package ru.melrero.main.vacancies

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class MapToErrorCollector<T>(
    private val collector: FlowCollector<Option<RString>>,
    private val fragment: VacanciesFilterFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast fails on any value that is not DataLoading, so upstream must already be
        // filtered, as ObserveWhenCollector does.
        val dataLoading: VacanciesFilterState.DataLoading = value as VacanciesFilterState.DataLoading

        val loadCategoriesState = dataLoading.categoriesDataState

        // Only a failed categories load yields an error message; otherwise null is passed on
        val errorMessage: RString? = ErrorMessages.ofException(
            if (loadCategoriesState is LoadDataPlainState.Idle.Failed) {
                // A Failed state whose error is null also passes null on.
                loadCategoriesState.error?.let(fragment.errorHandler::ofException)
            } else null
        )

        // toOption gives None for null and Some otherwise, so FilterIsInstanceCollector can later
        // keep only real messages.
        collector.emit(errorMessage.toOption())
    }
}
