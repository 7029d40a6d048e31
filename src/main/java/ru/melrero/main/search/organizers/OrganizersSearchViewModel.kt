/*
 * Holds the state of an organizer search screen: the filter flow is turned into a query flow that
 * keys a paged replica, whose pages are exposed as a StateFlow. Refresh and load-more calls go to
 * that keyed replica. Organizer clicks become one-off navigation effects on a shared flow.
 */
package ru.melrero.main.search.organizers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.observe
import ru.melrero.api.search.OrganizersSearchListData
import ru.melrero.api.search.SearchRepository
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.main.search.toQuery
import ru.melrero.main.search.organizers.filter.OrganizersSearchFilter

class OrganizersSearchViewModel(
    searchRepository: SearchRepository,
    errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {
    /**
     * With default settings this flow has no replay, so an effect emitted while nothing collects
     * is dropped.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    private val filterState = MutableStateFlow(OrganizersSearchFilter.base)

    private val organizersReplica: PagedReplica<OrganizersSearchListData> =
        searchRepository.organizersSearchReplica.let { replica ->
            val queryState = MutableStateFlow(filterState.value.toQuery())
            // Keeps the replica key in sync with the current filter
            viewModelScope.launch {
                // This collector runs for the life of viewModelScope and turns each new filter
                // into a query for the replica key.
                filterState.collect {
                    queryState.emit(it.toQuery())
                }
            }
            replica.withKey(queryState)
        }

    val organizersState: StateFlow<Paged<OrganizersSearchListData>> = organizersReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString,
    )

    val currentFilter: StateFlow<OrganizersSearchFilter> = filterState.asStateFlow()

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Returns the launched Job. Because filterState is a StateFlow, setting a filter equal to the
     * current one emits nothing.
     */
    fun setFilter(filter: OrganizersSearchFilter) = viewModelScope.launch {
        filterState.value = filter
    }

    fun onRefresh() {
        organizersReplica.refresh()
    }

    fun onLoadMore() {
        organizersReplica.loadNext()
    }

    /**
     * Emitting suspends while subscribers receive the effect, so it runs in viewModelScope and the
     * caller is not blocked.
     */
    fun onOrganizerClick(organizer: Organizer) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToOrganizer(organizer))
    }

    sealed interface UiEffect {
        data class NavigateToOrganizer(val organizer: Organizer) : UiEffect
    }
}
