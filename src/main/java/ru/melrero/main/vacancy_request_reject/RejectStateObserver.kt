/*
 * Watches the rejecting screen's state and, when a task is in progress, asks the vacancy API to
 * cancel requests with the task's id and reason. It then writes success or failure back into the
 * same state through its agent.
 */
package ru.melrero.main.vacancy_request_reject

import common.library.core.coroutines.filterDefined
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

internal class RejectStateObserver(
    private val state: ScreenState<VacancyRequestRejectingState>,
    private val fragment: VacancyRequestRejectingFragment,
) {

    suspend fun observe() {
        // distinctUntilChanged drops repeated equal actions, so an unchanged InProgress action
        // does not start a second cancel call.
        HandleProcessingTaskFlow(state.observe()).distinctUntilChanged().filterDefined().collect { action ->
            when (action) {
                is TaskActionState.InProgress -> {
                    try {
                        val params = action.params
                        fragment.api.vacancy().cancelVacancyRequests(
                            vacancyId = params.id,
                            reason = params.reason
                        )
                        state.agent.send {
                            // The state may have changed while the request ran, so any state other
                            // than Processing is returned as it was.
                            if (it !is VacancyRequestRejectingState.Processing) return@send it
                            it.updateTask {
                                // Only a task still InProgress becomes success. Any other task
                                // state is kept.
                                when (this) {
                                    is TaskActionState.InProgress -> success()
                                    else -> this
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        // Ignore cancellation
                    } catch (e: Throwable) {
                        // Cancellation is caught first, so only other errors reach here and mark a
                        // still-running task as failed.
                        state.agent.send {
                            if (it !is VacancyRequestRejectingState.Processing) return@send it
                            it.updateTask {
                                when (this) {
                                    is TaskActionState.InProgress -> fail(e)
                                    else -> this
                                }
                            }
                        }
                    }
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
