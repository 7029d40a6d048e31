/*
 * Fetches one vacancy request for each in-progress state it receives and reports the outcome to
 * the screen state's agent. On success, the fetched request is sent through
 * VacancyRequestSuccessUpdater. On any failure other than cancellation, it logs a warning, shows a
 * load-failed message and sends VacancyRequestFailUpdater with the cause.
 */
package ru.melrero.main.vacancy_request

import common.library.android.string.rString
import common.library.core.state.load.LoadDataByIdentityState.InProgress
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class IdentityLoadingCollector<T>(
    private val state: ScreenState<VacancyRequestState>,
    private val fragment: VacancyRequestFragment,
    fragment1: VacancyRequestFragment
) : FlowCollector<InProgress<VacancyRequest, VacancyId>> {
    override suspend fun emit(value: InProgress<VacancyRequest, VacancyId>) {
        try {
            val result = fragment.api.vacancy().getVacancyRequest(id = value.identity)
            state.agent.send(VacancyRequestSuccessUpdater(result))
        } catch (cause: Throwable) {
            // A cancelled load is dropped without reporting an error
            if (cause is CancellationException) {
                return
            }
            fragment.logger.warning(VacancyRequestLoadFailedMessage)
            fragment.messageDisplay.showMessage(message = R.string.error_load_failed.rString)
            // The message shown to the user does not include the cause; only the state update
            // receives it.
            state.agent.send(VacancyRequestFailUpdater(cause))
        }
    }
}
