package ru.melrero.main.vacancy

import arrow.core.toOption
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.error.ErrorMessages
import ru.melrero.main.vacancy.states.VacancyState

/**
 * A transformer of [VacancyState.Displaying]
 * to an error [Option] that may be used as a message for the user.
 */
class ErrorOptionCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val fragment: VacancyFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every upstream value must be Displaying; any other state throws ClassCastException here.
        value as VacancyState.Displaying
        val error: Throwable? = when {
            // Vacancy data error has greater importance than vacancy request one
            value.vacancyDataState is LoadDataByIdentityState.Idle.Failed ->
                value.vacancyDataState.error?.let(fragment.errorHandler::ofException)

            value.vacancyRequestState is LoadDataByIdentityState.Idle.Failed ->
                value.vacancyRequestState.error

            else -> null
        }
        // A null message becomes None instead of being skipped, so each state yields exactly one
        // emission.
        downstream.emit(ErrorMessages.ofException(error).toOption())
    }
}
