/*
 * Completes an in-progress categories load with the stored result through InProgress.success; any
 * state that is not InProgress comes back unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category

class SuccessUpdate(
    private val result: Any?
) :
    Function1<LoadDataPlainState<PersistentSet<Category>>, LoadDataPlainState<PersistentSet<Category>>> {
    /**
     * Only the element type goes unchecked: when the state is InProgress, a result that is null or
     * not a PersistentSet makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        state: LoadDataPlainState<PersistentSet<Category>>
    ): LoadDataPlainState<PersistentSet<Category>> =
        if (state is LoadDataPlainState.InProgress<PersistentSet<Category>>) state.success(result as PersistentSet<Category>) else state
}
