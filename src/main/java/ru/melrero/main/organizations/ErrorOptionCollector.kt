/*
 * Converts each incoming DataLoading state into an optional error message and emits it, one output
 * for every input, even when there is no error.
 */
package ru.melrero.main.organizations

import arrow.core.Option
import arrow.core.toOption
import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.error.ErrorMessages

class ErrorOptionCollector<T>(
    private val collector: FlowCollector<Option<RString>>,
    private val fragment: OrganizationsFilterFragment
) : FlowCollector<T> {
    // Maps the categories loading state to an optional error message; only a failed state yields one.
    override suspend fun emit(value: T) {
        // The value must be a DataLoading state or this cast throws; a null result from
        // ofException becomes None through toOption.
        val errorMessage = ErrorMessages.ofException(
            (value as OrganizationsFilterState.DataLoading)
                .categoriesDataState
                .let { categoriesDataState ->
                    if (categoriesDataState is LoadDataPlainState.Idle.Failed) {
                        // A Failed state that carries no error passes null on, as a non-failed
                        // state does.
                        categoriesDataState.error?.let { fragment.errorHandler.ofException(it) }
                    } else {
                        null
                    }
                }
        ).toOption()

        collector.emit(value = errorMessage)
    }
}
