/*
 * Maps a categories load state to its next state. An InProgress state is completed as a success
 * holding an empty persistent set of categories. A state in any other phase is returned unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.state.load.LoadDataPlainState

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.domain.Category

internal object InProgressCategoriesUpdater :
    (LoadDataPlainState<PersistentSet<Category>>) -> LoadDataPlainState<PersistentSet<Category>> {

    override fun invoke(
        state: LoadDataPlainState<PersistentSet<Category>>
    ): LoadDataPlainState<PersistentSet<Category>> = when (state) {
        is LoadDataPlainState.InProgress -> state.success(persistentSetOf())
        else -> state
    }
}
