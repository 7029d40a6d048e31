/*
 * Shows a failure's error if one exists, then asks the state agent to return to display.
 */
package ru.melrero.main.task

internal class CompletedStateHandler(
  private val fragment: TaskFragment
) {

  suspend operator fun invoke(completed: TaskViewState.Completed) {
    when (completed) {
      is TaskViewState.Completed.Success -> fragment.state.agent.send {
        // The agent's current state is checked again, so if it was replaced in the meantime it is
        // returned unchanged.
        if (it is TaskViewState.Completed.Success) it.backToDisplay() else it
      }
      is TaskViewState.Completed.Failed -> {
        completed.error?.let { fragment.messageDisplay.showMessage(it) }
        fragment.state.agent.send {
          if (it is TaskViewState.Completed.Failed) it.backToDisplay() else it
        }
      }
    }
  }

}
