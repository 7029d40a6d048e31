package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.targeted_help.Task

/*
 * Shows the swipe to refresh indicator while the tasks data is loading.
 */
private class RefreshIndicatorUpdater(
    private val fragment: TasksFragment
) : suspend (LoadDataPlainState<PersistentList<Task>>) -> Unit {

    /**
     * The indicator shows only for InProgress; any other state, failure included, hides it.
     */
    override suspend operator fun invoke(state: LoadDataPlainState<PersistentList<Task>>) {
        fragment.swipeRefreshLayout.isRefreshing = state is LoadDataPlainState.InProgress
    }
}
