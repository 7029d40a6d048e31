/*
 * Turns a favorites load state into its failed form: when the state is in progress, it calls fail
 * with the error given at construction.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.events.Event

class FailUpdate(
    private val e: Throwable
): (LoadDataPlainState<PersistentList<Event>>) -> LoadDataPlainState<PersistentList<Event>> {
    override fun invoke(
        it: LoadDataPlainState<PersistentList<Event>>
    ): LoadDataPlainState<PersistentList<Event>> {
        // Every other state comes back as the same object.
        return when (it) {
            is LoadDataPlainState.InProgress -> {
                it.fail(e)
            }
            else -> it
        }
    }
}
