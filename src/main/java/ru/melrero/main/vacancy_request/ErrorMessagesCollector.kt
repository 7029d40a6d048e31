/*
 * Turns each loading state into an optional error message. A failed request-data state has its
 * error passed through the fragment's error handler and then ErrorMessages, and the result is
 * wrapped as an Option for the downstream collector.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Keeps no state between emits. Each emit converts one state and waits for the downstream emit, so
 * upstream stays suspended until the message is consumed.
 */
class ErrorMessagesCollector(
    private val downstream: FlowCollector<Option<RString>>,
    private val fragment: VacancyRequestFragment
) : FlowCollector<VacancyRequestState.VacancyRequestLoading> {

    // Emits the message for the failed request data, or an empty option when it hasn't failed.
    override suspend fun emit(state: VacancyRequestState.VacancyRequestLoading) =
        downstream.emit(
            ErrorMessages.ofException(
                (state.vacancyRequestDataState as? LoadDataByIdentityState.Idle.Failed)
                    ?.error
                    ?.let(fragment.errorHandler::ofException)
            ).toOption()
        )
}
