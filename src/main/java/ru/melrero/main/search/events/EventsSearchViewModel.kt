/*
 * Holds the state for the events search screen. A nullable filter is mapped to a nullable query,
 * and that query keys a paged replica whose pages are exposed as eventsState. setFilter drives
 * this chain, while onRefresh and onLoadMore act on the same replica. Event clicks become one-off
 * navigation effects on a shared flow.
 */
package ru.melrero.main.search.events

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
import ru.melrero.api.search.EventsSearchListData
import ru.melrero.api.search.EventsSearchQuery
import ru.melrero.api.search.SearchRepository
import ru.melrero.domain.events.Event
import ru.melrero.main.search.toQuery
import ru.melrero.main.search.events.filter.EventsSearchFilter

class EventsSearchViewModel(
    isAwaitForFilter: Boolean,
    searchRepository: SearchRepository,
    errorHandler: ErrorHandler,
) : ViewModel(),
    Activable by activable() {

    /**
     * Created with no replay or buffer, so an effect emitted while nothing collects uiEffectsFlow
     * is dropped, and emit suspends until the current collectors take it.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    /**
     * Starts at null when the screen must wait for a filter to be supplied, otherwise at the base
     * filter; a null filter also gives a null query.
     */
    private val filterState = MutableStateFlow<EventsSearchFilter?>(
        if (isAwaitForFilter) null
        else EventsSearchFilter.base
    )

    /**
     * Seeded from the filter's current value, so the query already matches before the collector in
     * init first runs.
     */
    private val queryState: MutableStateFlow<EventsSearchQuery?> =
        MutableStateFlow(filterState.value?.toQuery())

    init {
        // Mirrors each filter change into queryState for the life of viewModelScope; since
        // filterState is a StateFlow, setting a filter equal to the current one emits nothing new.
        viewModelScope.launch {
            filterState.collect { filter ->
                queryState.emit(filter?.toQuery())
            }
        }
    }

    private val eventsReplica: PagedReplica<EventsSearchListData> =
        searchRepository
            .eventsSearchReplica
            .withKey(queryState)

    /**
     * Observed with this view model as the Activable, passing the error handler and a load-failed
     * message for failures.
     */
    val eventsState: StateFlow<Paged<EventsSearchListData>> = eventsReplica
        .observe(
            this,
            errorHandler,
            R.string.error_load_failed.rString,
        )

    val currentFilter: StateFlow<EventsSearchFilter?> = filterState.asStateFlow()

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * The only place the filter changes after construction; the query, and so the replica key,
     * follow through the collector in init.
     */
    fun setFilter(filter: EventsSearchFilter) {
        filterState.value = filter
    }

    fun onRefresh() {
        eventsReplica.refresh()
    }

    fun onLoadMore() {
        eventsReplica.loadNext()
    }

    /**
     * Returns the launched job, so a caller can wait until the collectors have received the
     * navigation effect.
     */
    fun onEventClick(event: Event): Job =
        viewModelScope.launch {
            uiEffects.emit(UiEffect.NavigateToEvent(event))
        }

    sealed interface UiEffect {
        data class NavigateToEvent(val event: Event) : UiEffect
    }
}
