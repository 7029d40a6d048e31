/*
 * Completes an in-progress favorites load with the result given at construction by calling
 * success, and other states come back as the same object.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.events.Event

class SuccessUpdate(
    private val result: Any
): (LoadDataPlainState<PersistentList<Event>>) -> LoadDataPlainState<PersistentList<Event>> {
    /**
     * The casts are unchecked, so nothing here checks that result is a PersistentList of Event,
     * and callers must pass one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: LoadDataPlainState<PersistentList<Event>>
    ): LoadDataPlainState<PersistentList<Event>> {
        return when (it) {
            // The loaded result arrives untyped, so the state is widened before completing it.
            is LoadDataPlainState.InProgress -> (it as LoadDataPlainState.InProgress<Any>).success(result) as LoadDataPlainState<PersistentList<Event>>
            else -> it
        }
    }
}
