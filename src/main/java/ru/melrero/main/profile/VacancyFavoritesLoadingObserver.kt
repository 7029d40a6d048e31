/*
 * Turns screen-state changes into load triggers. The loading part of the state is deduplicated,
 * stripped of undefined values and filtered to in-progress states. Each of those states goes to
 * VacancyFavoritesLoadCollector.
 */
package ru.melrero.main.profile

import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.melrero.domain.common.vacancy.Vacancy

/**
 * Collects loading state changes and triggers data load when in progress.
 */
class VacancyFavoritesLoadingObserver(
    private val screenState: ScreenState<VacancyFavoritesState>,
    private val fragment: VacancyFavoritesFragment
) {

    suspend fun collectLoading() {
        // Deduplication runs before filtering, so consecutive equal in-progress values start only
        // one request.
        OptionMappedFlow(VacancyFavoritesFragmentPlainLoadingFlow(screenState.observe()))
            .distinctUntilChanged()
            .filterDefined()
            .filterIsInstance<LoadDataPlainState.InProgress<PersistentList<Vacancy>>>()
            .collect(VacancyFavoritesLoadCollector(screenState, fragment))
    }
}
