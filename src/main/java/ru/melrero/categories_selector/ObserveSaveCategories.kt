/*
 * Turns screen-state updates into a stream of save-task states and hands each one, through
 * InProgressFlow, to a collector given the screen state and this fragment.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Sends the organization's categories each time the save task enters the in-progress state. */
internal suspend fun CategoriesSelectorFragment.observeSaveCategories(screenState: ScreenState<CategoriesSelectorState>) {
    // Non-save states become None, which filterDefined drops; since distinctUntilChanged runs
    // first, the sequence Some(a), None, Some(a) still emits a twice.
    val flow = screenState.observe()
        .map<CategoriesSelectorState, CategoriesSelectorState.SaveOrganizationProcessing?> {
            (it as? CategoriesSelectorState.SaveOrganizationProcessing)
        }
        .map { Option.fromNullable(it?.taskState) }
        .distinctUntilChanged()
        .filterDefined()
    val inProgressFlow = InProgressFlow<SaveCategoriesOrganizationRequest>(flow)
    inProgressFlow.collect(SaveOrganizationCategoriesCollector(screenState, this))
}
