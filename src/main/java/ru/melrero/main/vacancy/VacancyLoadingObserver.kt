/*
 * Turns screen state updates into vacancy requests. The observed states are wrapped by
 * DisplayingStatesFlow and VacancyDataOptionFlow, deduplicated so a repeated value starts no
 * second request, filtered with filterDefined and wrapped by VacancyInProgressFlow, and each
 * remaining item goes to a VacancyLoadingCollector.
 */
package ru.melrero.main.vacancy

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged

import ru.melrero.main.vacancy.states.VacancyState

class VacancyLoadingObserver(
    private val screenState: ScreenState<VacancyState>,
    private val fragment: VacancyFragment,
) {

    suspend fun collectLoading() = screenState
        .observe()
        .let(::DisplayingStatesFlow)
        .let(::VacancyDataOptionFlow)
        .distinctUntilChanged()
        .filterDefined()
        .let(::VacancyInProgressFlow)
        .collect(
            VacancyLoadingCollector(
                screenState = screenState,
                fragment = fragment,
            )
        )
}
