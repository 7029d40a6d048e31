/*
 * Watches the screen state and, for each value that survives the wrapping flows,
 * distinctUntilChanged and filterDefined, fetches a vacancy request by its identity through the
 * fragment's API. Success and failure are both written back through the state agent's send, not by
 * direct assignment.
 */
package ru.melrero.main.vacancy

import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.melrero.main.vacancy.states.VacancyState

/**
 * A technical entity that loads data for a specific
 * [LoadDataByIdentityState] property of the current [VacancyState.Displaying] state.
 */
class IdentityLoader(
    private val screenState: ScreenState<VacancyState>,
    private val fragment: VacancyFragment,
) {

    /**
     * Collection is sequential, so one request must finish before the next value is handled.
     */
    suspend fun run(): Unit = screenState.observe()
        .let(::DisplayingStatesFlow)
        .let(::VacancyRequestOptionFlow)
        .distinctUntilChanged()
        .filterDefined()
        .let(::VacancyRequestInProgressFlow)
        .collect {
            try {
                val request = fragment.api
                    .vacancy()
                    .getVacancyRequest(it.identity)
                screenState.agent.send { resp ->
                    successUpdateLambda(request).invoke(resp)
                }
            } catch (e: CancellationException) {
                // Cancellation is not treated as a loading failure
            } catch (t: Throwable) {
                fragment.logger.warning { "Failed to load vacancies." }
                // The failure is applied to whatever state is current when the agent runs this
                // lambda, and a state that is not Displaying is returned unchanged.
                screenState.agent.send { resp ->
                    if (resp is VacancyState.Displaying) {
                        resp.copy(
                            vacancyRequestState = FailUpdate(t)(resp.vacancyRequestState)
                        )
                    } else {
                        resp
                    }
                }
            }
        }
}
