/*
 * Transforms a task list load state by resetting it and then starting a new load, returning the
 * resulting state.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.targeted_help.Task

internal class TasksReload : suspend (LoadDataPlainState<PersistentList<Task>>)
-> LoadDataPlainState<PersistentList<Task>> {

    override suspend operator fun invoke(
        state: LoadDataPlainState<PersistentList<Task>>
    ): LoadDataPlainState<PersistentList<Task>> = state.reset().load()
}
