/*
 * Queues a change to the screen state that removes an hour from the given user, but only in Input;
 * other states pass through unchanged.
 */
package ru.melrero.main.task_report

import ru.melrero.domain.UserId

internal suspend fun TaskReportFragment.handleRemoveHour(id: UserId) {
    state.agent.send {
        when (it) {
            is TaskReportState.Input -> {
                it.removeHourFromUser(id)
            }
            else -> it
        }
    }
}
