/*
 * Marks an in-progress categories load as failed with the stored Throwable through
 * InProgress.fail; any state that is not InProgress is returned unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category

class FailUpdate(
    private val e: Throwable
) :
    Function1<LoadDataPlainState<PersistentSet<Category>>, LoadDataPlainState<PersistentSet<Category>>> {
    override fun invoke(
        state: LoadDataPlainState<PersistentSet<Category>>
    ): LoadDataPlainState<PersistentSet<Category>> =
        if (state is LoadDataPlainState.InProgress<PersistentSet<Category>>) state.fail(e) else state
}
