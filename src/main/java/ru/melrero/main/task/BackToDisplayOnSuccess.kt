/*
 * Turns a successfully completed task view state back into its display form; every other view
 * state passes through unchanged.
 */
package ru.melrero.main.task

internal class BackToDisplayOnSuccess {

    suspend operator fun invoke(viewState: TaskViewState): TaskViewState {
        return when (viewState) {
            is TaskViewState.Completed.Success -> viewState.backToDisplay()
            else -> viewState
        }
    }
}
