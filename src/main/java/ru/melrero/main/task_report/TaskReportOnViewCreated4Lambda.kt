/*
 * On each call, sends the fragment's state agent an update that moves an Idle state to
 * requestInput(task).
 */
package ru.melrero.main.task_report

import ru.melrero.domain.targeted_help.Task

internal class TaskReportOnViewCreated4Lambda(private val fragment: TaskReportFragment, 
    private val task: Task) {
    suspend operator fun invoke(idle: TaskReportState.Idle) {
        // The Idle check runs against the state current when the update is applied, so any other
        // state stays unchanged.
        fragment.state.agent.send { if (it is TaskReportState.Idle) it.requestInput(task) else it }
    }
}
