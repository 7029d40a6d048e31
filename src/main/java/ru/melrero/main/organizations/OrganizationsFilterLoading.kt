package ru.melrero.main.organizations

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

/** Отобразить признак активной загрузки данных для экрана [state] во [фрагменте фильтра][fragment]. */
suspend fun collectLoadingFlow(
    state: ScreenState<OrganizationsFilterState>,
    fragment: OrganizationsFilterFragment
) {
    // Equal consecutive states are dropped first, so the loading collector does not rerun for an
    // unchanged state.
    state.observe()
        .distinctState()
        .distinctUntilChanged()
        .filterDefined()
        .loadingResult()
        .collect(
            LoadingStateCollector(state, fragment, fragment)
        )
}
