/*
 * Queues a change to the screen state: in Input it adds an hour for the given user, and any other
 * state is kept.
 */
package ru.melrero.main.task_report

import ru.melrero.domain.UserId

internal suspend fun TaskReportFragment.handleAddHour(id: UserId) {
    state.agent.send {
        when (it) {
            is TaskReportState.Input -> {
                it.addHourToUser(id)
            }
            else -> it
        }
    }
}
