/*
 * Maps a Display state to its confirmTask() result and returns any other state unchanged.
 */
package ru.melrero.main.task

private class ConfirmTaskSendWhen {
  suspend operator fun invoke(state: Any?) = when (state) {
    is TaskViewState.Display -> state.confirmTask()
    else -> state
  }
}
