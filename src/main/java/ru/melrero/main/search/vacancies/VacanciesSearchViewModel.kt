/*
 * Drives a paged vacancy search screen. The current filter lives in a state flow, and each change
 * is turned into a query that keys the paged replica. The replica's pages are exposed as a state
 * flow. Refresh and load-more calls go to the keyed replica, and vacancy clicks become one-shot
 * navigation effects.
 */
package ru.melrero.main.search.vacancies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.observe
import ru.melrero.api.search.SearchRepository
import ru.melrero.api.search.VacanciesSearchListData
import ru.melrero.domain.VacancyId
import ru.melrero.main.search.toQuery
import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilter

class VacanciesSearchViewModel(
    searchRepository: SearchRepository,
    errorHandler: ErrorHandler
) : ViewModel(), Activable by activable() {

    sealed interface UiEffect {
        data class NavigateToVacancy(val vacancyId: VacancyId) : UiEffect
    }

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val _uiEffects = MutableSharedFlow<UiEffect>()
    private val filterState = MutableStateFlow(VacanciesSearchFilter.base)

    private val vacanciesReplica: PagedReplica<VacanciesSearchListData> = run {
        // Seeded at once from the current filter so the replica has a key before the collector
        // below first runs; that first equal query is then skipped by the state flow.
        val queryState = MutableStateFlow(filterState.value.toQuery())
        // Mirror every filter change into the query key of the replica
        viewModelScope.launch {
            filterState.collect { filter ->
                queryState.emit(filter.toQuery())
            }
        }
        searchRepository.vacanciesSearchReplica.withKey(queryState)
    }

    val vacanciesState: StateFlow<Paged<VacanciesSearchListData>> = vacanciesReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString
    )

    val currentFilter: StateFlow<VacanciesSearchFilter> = filterState.asStateFlow()

    val uiEffectsFlow: SharedFlow<UiEffect> = _uiEffects.asSharedFlow()

    /**
     * An equal filter is ignored by the state flow; a different one reaches the replica key
     * through the collector above.
     */
    fun setFilter(filter: VacanciesSearchFilter) {
        filterState.value = filter
    }

    fun onRefresh() {
        vacanciesReplica.refresh()
    }

    fun onLoadMore() {
        vacanciesReplica.loadNext()
    }

    /**
     * The returned job completes once the effect has been handed to collectors.
     */
    fun onVacancyClick(vacancyId: VacancyId): Job =
        viewModelScope.launch {
            _uiEffects.emit(UiEffect.NavigateToVacancy(vacancyId))
        }
}
