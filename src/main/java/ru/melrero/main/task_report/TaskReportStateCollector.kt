/*
 * Executes a save-report request for each in-progress action it receives and records the result in
 * screen state. emit hands the request params to executeRequest. executeRequest obtains the API
 * from the fragment, posts the report, then marks the task successful. A non-cancellation failure
 * marks it failed instead. Both updates change only a Processing state whose task is still
 * InProgress; any other state is left untouched.
 */
package ru.melrero.main.task_report

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

internal class TaskReportStateCollector(
    private val screenState: ScreenState<TaskReportState>,
    private val fragment: TaskReportFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Unchecked cast: a value that is not InProgress throws here, before the try, so it never
        // becomes a failed task state.
        value as TaskActionState.InProgress<SaveReportRequest>

        try {
            executeRequest(value.params)
        } catch (e: CancellationException) {
            // Cancellation leaves the task state unchanged
        } catch (e: Throwable) {
            screenState.agent.send { state ->
                (state as? TaskReportState.Processing)?.updateTaskState { st ->
                    if (st is TaskActionState.InProgress<SaveReportRequest>) st.fail(e) else st
                } ?: state
            }
        }
    }

    private suspend fun executeRequest(input: SaveReportRequest) {
        val api = fragment.targetedHelpApi.overview()
        api.addTaskReport(input.takId, input.body)
        // Success is recorded only after addTaskReport returns normally; if that call throws,
        // emit's failure branch runs instead.
        screenState.agent.send { state ->
            (state as? TaskReportState.Processing)?.updateTaskState { st ->
                if (st is TaskActionState.InProgress<SaveReportRequest>) st.success() else st
            } ?: state
        }
    }
}
