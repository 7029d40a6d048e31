package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.targeted_help.Task

/*
 * Resets the load data plain state and starts loading it again.
 */
private class LoadStateReload
    : suspend (LoadDataPlainState<PersistentList<Task>>)
    -> LoadDataPlainState<PersistentList<Task>> {

    // Order matters: the state is reset first, then loading starts from it.
    override suspend operator fun invoke(state: LoadDataPlainState<PersistentList<Task>>)
        = state.reset().load()
}
