/*
 * Moves the screen state from Input into processing; any other state is kept as it is.
 */
package ru.melrero.main.task_report

internal fun TaskReportFragment.startProcessing() {
    state.agent.send {
        when (it) {
            is TaskReportState.Input -> {
                it.processing()
            }
            else -> it
        }
    }
}
