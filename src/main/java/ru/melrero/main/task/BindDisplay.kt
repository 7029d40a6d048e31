/*
 * Passes the display state's task, account identity and two status flags to bindView.
 */
package ru.melrero.main.task

internal fun TaskFragment.bindDisplay(display: TaskViewState.Display) = with(display) {
    bindView(
        task,
        accountInfo.identity,
        isTaskConfirmed(),
        isIPrimaryVolunteer()
    )
}
