/*
 * Wraps each task from a loaded list into an adapter item with the current account's identity,
 * then submits the items to the fragment's adapter.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.account.AccountInfo
import ru.melrero.domain.targeted_help.Task

internal class TasksListSubmitter(
    private val fragment: TasksFragment,
    private val accountInfo: AccountInfo
) : suspend (LoadDataPlainState.Idle.Loaded<PersistentList<Task>>) -> Unit {

    override suspend operator fun invoke(state: LoadDataPlainState.Idle.Loaded<PersistentList<Task>>) {
        // An empty loaded list maps to an empty item list, which is still submitted.
        fragment.tasksAdapter.submitList(state.data.map {
            TasksAdapter.Item(
                task = it,
                currentUserId = accountInfo.identity
            )
        })
    }
}
