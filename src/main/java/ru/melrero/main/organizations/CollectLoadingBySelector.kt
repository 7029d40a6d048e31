/*
 * Suspends while it watches the screen state and passes each in-progress selector load to an
 * OrganizationsCountCollector. It returns only when the observed flow completes or the calling
 * coroutine is cancelled.
 */
package ru.melrero.main.organizations

import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.filterIsInstance
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Подписывается на селекторы состояния и обрабатывает состояние загрузки
 */
suspend fun collectLoadingBySelector(
    state: ScreenState<OrganizationsFilterState>,
    fragment: OrganizationsFilterFragment,
) {
    // distinctUntilChanged runs before the type filter, so an equal consecutive value is dropped
    // even if it would pass. Only InProgress states reach the collector, and the fragment is
    // passed to it for two parameters.
    OptionChoiceFlow(ChoiceFlow(state.observe()))
        .distinctUntilChanged()
        .filterDefined()
        .filterIsInstance<LoadDataBySelectorState.InProgress<Long, OrganizationFilterChoiceData>>()
        .collect(OrganizationsCountCollector(state, fragment, fragment))
}
