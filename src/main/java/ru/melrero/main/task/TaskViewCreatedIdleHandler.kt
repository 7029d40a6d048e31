/*
 * Moves the fragment's screen state from idle to displaying a fixed task and account.
 */
package ru.melrero.main.task

import ru.melrero.api.account.AccountInfo
import ru.melrero.domain.targeted_help.Task

// Switches an idle screen state to displaying the given task.
internal class TaskViewCreatedIdleHandler(
    private val fragment: TaskFragment,
    private val task: Task,
    private val accountInfo: AccountInfo
) {
    suspend operator fun invoke(idleViewState: TaskViewState.Idle) {
        // Idle is rechecked inside the update. A state that changed before the agent applies the
        // update is returned unchanged.
        fragment.state.agent.send { viewState ->
            if (viewState is TaskViewState.Idle) viewState.displaying(task, accountInfo) else viewState
        }
    }
}
