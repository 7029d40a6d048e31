/*
 * Fetches a vacancy for each in-progress load state it receives and writes the outcome back into
 * the shared screen state through update functions sent to the state agent. Each update only
 * changes a Displaying state whose vacancy data state is still InProgress, and any other state
 * passes through unchanged. A successful request marks the load as succeeded, other failures are
 * logged and recorded as a failed load, and cancellation leaves the state as it is.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

class VacancyLoadingCollector(
    private val screenState: ScreenState<VacancyState>,
    private val fragment: VacancyFragment,
) : FlowCollector<LoadDataByIdentityState.InProgress<Vacancy, VacancyId>> {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun emit(
        value: LoadDataByIdentityState.InProgress<Vacancy, VacancyId>,
    ) {
        try {
            val data = fragment.api.vacancy().getVacancy(value.identity)
            // The check runs when the agent applies the update, not when the request started, so a
            // result that arrives after the screen left Displaying or after the load already
            // finished does not overwrite the newer state.
            screenState.agent.send(
                { state ->
                    if (state is VacancyState.Displaying) state.copy(
                        vacancyDataState = state.vacancyDataState.let { dataState ->
                            if (dataState is LoadDataByIdentityState.InProgress) dataState.success(data)
                            else dataState
                        }
                    )
                    else state
                }
            )
        } catch (e: CancellationException) {
            // A cancelled load leaves the state untouched.
        } catch (e: Throwable) {
            fragment.logger.warning(VacancyRequestFailureLog)
            screenState.agent.send(
                { state ->
                    if (state is VacancyState.Displaying) state.copy(
                        vacancyDataState = state.vacancyDataState.let { dataState ->
                            if (dataState is LoadDataByIdentityState.InProgress) dataState.fail(e)
                            else dataState
                        }
                    )
                    else state
                }
            )
        }
    }
}
