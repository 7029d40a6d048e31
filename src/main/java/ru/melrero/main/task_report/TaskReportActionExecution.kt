/*
 * Runs the report-saving pipeline. It observes the screen state and passes it through
 * ProcessingFilterFlow and ProcessingStateFlow. It then drops repeated and undefined values and
 * keeps only in-progress actions. Each remaining action goes to TaskReportStateCollector, which
 * performs the save and writes the outcome back into the same screen state.
 */
package ru.melrero.main.task_report

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TaskReportActionExecution(
    private val screenState: ScreenState<TaskReportState>,
    private val fragment: TaskReportFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the observed flow completes or the calling scope is
        // cancelled.
        screenState.observe()
            .let(::ProcessingFilterFlow)
            .let(::ProcessingStateFlow)
            .distinctUntilChanged()
            .filterDefined()
            .let(::TaskReportSourceFlow)
            .collect(TaskReportStateCollector(screenState, fragment))
    }
}
