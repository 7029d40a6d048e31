/*
 * Builds a flow from the screen state through observeWhen, OptionFlow, distinctUntilChanged,
 * filterDefined and InProgressFlow, then collects it with SaveCategoriesCollector. Invoking it
 * suspends for as long as that flow is collected.
 */
package ru.melrero.categories_selector

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class SaveCategoriesObserver(
    private val state: ScreenState<CategoriesSelectorState>,
    private val fragment: CategoriesSelectorFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = state.observe()
            .observeWhen<CategoriesSelectorState, CategoriesSelectorState.SaveProcessing>()
            .let(::OptionFlow)
            .distinctUntilChanged()
            .filterDefined()
            .let { InProgressFlow<SaveCategoriesRequest>(it) }
        val collector = SaveCategoriesCollector(
            state = state,
            fragment = fragment
        )

        flow.collect(collector)
    }
}
