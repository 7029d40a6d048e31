/*
 * Drives a paged volunteer search screen: the current filter lives in a state flow, is mapped to a
 * query, and that query keys a paged replica whose observed state is exposed to the UI. Refresh
 * and load-more calls go straight to the replica. Volunteer clicks become one-shot navigation
 * effects.
 */
package ru.melrero.main.search.volunteers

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
import ru.melrero.api.search.VolunteersSearchListData
import ru.melrero.domain.search.volunteer.Volunteer
import ru.melrero.main.search.toQuery
import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilter

class VolunteersSearchViewModel(
    searchRepository: SearchRepository,
    errorHandler: ErrorHandler,
) : ViewModel(),
    Activable by activable() {
    interface UiEffect {
        data class NavigateToVolunteer(
            val volunteer: Volunteer,
        ) : UiEffect
    }

    /**
     * With no replay, an effect emitted while nothing collects is dropped.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    private val filterState = MutableStateFlow(VolunteersSearchFilter.empty)
    private val volunteersReplica: PagedReplica<VolunteersSearchListData> =
        searchRepository.volunteersSearchReplica.let { replica ->
            val queryState = MutableStateFlow(filterState.value.toQuery())
            // Keeps the replica key in sync with the current filter.
            viewModelScope.launch {
                filterState.collect { queryState.emit(it.toQuery()) }
            }
            replica.withKey(queryState)
        }
    val volunteersState: StateFlow<Paged<VolunteersSearchListData>> = volunteersReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString,
    )

    val currentFilter = filterState.asStateFlow()
    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    fun setFilter(filter: VolunteersSearchFilter) {
        // Assigning a filter equal to the current one emits nothing, so the query and replica key
        // stay unchanged.
        filterState.value = filter
    }

    fun onRefresh() {
        volunteersReplica.refresh()
    }

    fun onLoadMore() {
        volunteersReplica.loadNext()
    }

    /**
     * The launch is needed because emit suspends; the returned Job lets callers wait for or cancel
     * the emission.
     */
    fun onVolunteerClick(volunteer: Volunteer): Job = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToVolunteer(volunteer))
    }
}
