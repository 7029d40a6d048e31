/*
 * Watches the vacancy screen state and runs the check-in or check-out request each time a
 * CheckInRequest task reaches InProgress. Before collection, states pass through
 * ProcessingStateFlow and TaskStateOptionFlow, repeats are dropped, undefined values are removed
 * and only that in-progress type is kept. After the API call, the state agent gets a success
 * update, or a fail update that carries the error.
 */
package ru.melrero.main.vacancy

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import common.library.core.state.task.TaskActionState
import ru.melrero.main.vacancy.states.CheckInRequest
import ru.melrero.main.vacancy.states.VacancyState

internal class ObserveActionExecution(
    private val state: ScreenState<VacancyState>,
    private val fragment: VacancyFragment
) {
    suspend operator fun invoke() =
        state.observe()
            .let(::ProcessingStateFlow)
            .let(::TaskStateOptionFlow)
            .distinctUntilChanged()
            .filterDefined()
            .filterIsInstance<TaskActionState.InProgress<CheckInRequest>>()
            .collect { actionState ->
                try {
                    actionState.params.run { // check-in / check-out
                        // isActive picks the direction: an active request checks out of the
                        // vacancy, and an inactive one checks in.
                        if (isActive) fragment.api.vacancy().checkOutByVacancy(vacancyId, checkInBody)
                        else fragment.api.vacancy().checkInByVacancy(vacancyId, checkInBody)
                    }
                } catch (thr: CancellationException) {
                    // Cancellation ends this emission without logging or sending an update.
                    return@collect
                } catch (thr: Throwable) {
                    with(fragment) {
                        logger.warning(FailedCheckInMessage)
                        state.agent.send { failUpdate(it, thr) as VacancyState }
                    }
                    return@collect
                }
                try {
                    // Runs only when the API call did not throw, and a failure here is reported as
                    // a fail update too.
                    state.agent.send { successUpdate(it) as VacancyState }
                } catch (thr: CancellationException) {
                    return@collect
                } catch (thr: Throwable) {
                    with(fragment) {
                        logger.warning(FailedCheckInMessage)
                        state.agent.send { failUpdate(it, thr) as VacancyState }
                    }
                }
            }
}
