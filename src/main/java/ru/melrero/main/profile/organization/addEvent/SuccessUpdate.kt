package ru.melrero.main.profile.organization.addEvent

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category

class SuccessUpdate(
    private val result: Any?
) :
    Function1<LoadDataPlainState<PersistentSet<Category>>, LoadDataPlainState<PersistentSet<Category>>> {
    /**
     * Only an in-progress state is completed. The cast throws when result is null or not a
     * PersistentSet; elements go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: LoadDataPlainState<PersistentSet<Category>>
    ): LoadDataPlainState<PersistentSet<Category>> =
        if (p1 is LoadDataPlainState.InProgress<PersistentSet<Category>>) p1.success(result as PersistentSet<Category>) else p1
}
