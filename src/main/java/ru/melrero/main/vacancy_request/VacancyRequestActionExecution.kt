/*
 * Submits vacancy requests for a VacancyRequestFragment. Each in-progress task taken from the
 * screen state is sent to the vacancy API, and the outcome is written back into that state.
 * Collection is sequential, so one request finishes before the next emission is handled.
 */
package ru.melrero.main.vacancy_request

import common.library.android.string.rString
import common.library.core.coroutines.filterDefined
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.melrero.R
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.main.vacancy_request.states.VacancyRequestBody
import ru.melrero.main.vacancy_request.states.VacancyRequestState

suspend fun VacancyRequestFragment.collectVacancyRequestActions(
  state: ScreenState<VacancyRequestState>
) {
  // Equal consecutive values are dropped, so a repeated emission of the same task does not send it
  // again.
  InProgressFlow(
    TaskOptionFlow(state.observe())
      .distinctUntilChanged().filterDefined()
  )
    .collect { progress: TaskActionState.InProgress<VacancyRequestBody> ->
      val body = progress.params
      try {
        api.vacancy().createVacancyRequests(
          VacancyApi.VacancyRequestBody(
            body.periods,
            body.fields,
            body.requirements
          ),
          body.vacancyId
        )
        // Only a screen still in Processing has its task moved to success. Any other screen is
        // returned as is, so a late reply cannot overwrite it.
        state.agent.send { screen ->
          if (screen is VacancyRequestState.Processing) {
            screen.updateTask(InProgressToSuccess)
          } else {
            screen
          }
        }
      } catch (cancel: CancellationException) {
        // Cancellation ends the request without reporting an error.
      } catch (error: Throwable) {
        logger.warning(FailedToSaveMessage)
        messageDisplay.showMessage(R.string.error_load_failed.rString)
        // The failure is recorded only while the task is still in progress.
        state.agent.send { screen ->
          if (screen is VacancyRequestState.Processing) {
            screen.updateTask { task ->
              if (task is TaskActionState.InProgress) task.fail(error) else task
            }
          } else {
            screen
          }
        }
      }
    }
}
