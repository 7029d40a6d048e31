/*
 * Keeps the state of a four-tab search screen (events, vacancies, organizers, volunteers) in one
 * StateFlow, with a separate filter per tab, and sends one-shot navigation effects through a
 * SharedFlow. The screen must call initialize once. It builds all four filters from the start
 * request and sets the key that lets the location replica load. A collector started in init then
 * copies each loaded location into three of the filters. The remaining methods are UI callbacks
 * that swap parts of the state through copy inside update, and a 30-second timer decides when the
 * back metric may be sent.
 */
package ru.melrero.main.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import common.library.core.collection.orEmptySet

import java.time.LocalDate

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.location.LocationRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.observe
import ru.melrero.api.search.SearchRepository
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.common.Location
import ru.melrero.main.search.events.filter.EventsSearchFilter
import ru.melrero.main.search.organizers.filter.OrganizersSearchFilter
import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilter
import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilter

class SearchViewModel(
    private val locationRepository: LocationRepository,
    private val searchRepository: SearchRepository,
    errorHandler: ErrorHandler,
    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager
) : ViewModel(), Activable by activable() {

    /**
     * Every change goes through update with copy, so a callback that rewrites one filter keeps the
     * changes other callbacks made to the other filters.
     */
    private val uiState = MutableStateFlow(SearchUiState())
    /**
     * Created with no replay, so an effect emitted while nobody collects is lost rather than
     * delivered later.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    /**
     * Stays null until initialize sets the permission flag; the replica below is keyed on this
     * value, so its key changes when the flag is set.
     */
    private val locationRequestState = MutableStateFlow<Boolean?>(null)
    private val locationReplica: Replica<Location> =
        locationRepository.locationByPermissionGrantedReplica.withKey(locationRequestState)

    val state: StateFlow<SearchUiState> = uiState.asStateFlow()
    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Gives the screen the loading, data and error state of the location, with errorHandler and
     * the load-failed message given for failures.
     */
    val locationState: StateFlow<Loadable<Location>> = locationReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString
    )

    /**
     * Makes initialize run once per ViewModel, so later calls from the screen do not reset filters
     * the user has already changed.
     */
    private var isInitialized = false
    private var isTimerFinished = false

    init {
        // Puts the loaded location into the events, organizers and volunteers filters
        viewModelScope.launch {
            // A loadable without data (still loading or failed) is skipped. Each later location
            // overwrites the one before, and the vacancies filter never gets a location.
            locationState.collect { loadable ->
                val location = loadable.data ?: return@collect
                uiState.update {
                    it.copy(
                        eventsFilter = it.eventsFilter.copy(location = location),
                        organizersFilter = it.organizersFilter.copy(location = location),
                        volunteersFilter = it.volunteersFilter.copy(location = location)
                    )
                }
            }
        }
    }

    fun initialize(
        params: SearchInitialParams,
        isLocationPermissionGranted: Boolean
    ) {
        // Any call after the first does nothing, so any new params it passes are ignored.
        if (isInitialized) return
        isInitialized = true

        // Only these two tabs can be selected at start; other tabs are reached through
        // onTabSelected.
        val initialTab = if (params.shouldNavigateToVolunteersSearch) SearchTab.Volunteers else SearchTab.Events

        // Replaces the whole state. The filters take the request's categories differently: if a
        // request holds categories with ids 3 and 7, vacancies, organizers and volunteers all get
        // {3, 7}. If the request has null categories, vacancies keeps null while organizers and
        // volunteers get an empty set. Events and vacancies both start their dates from today.
        uiState.value = SearchUiState(
            selectedTab = initialTab,
            calendarState = SearchCalendarState.Collapsed,
            eventsFilter = EventsSearchFilter(
                OnlineStatus.All,
                params.request.categories.orEmptySet(),
                params.request.tags.orEmptySet(),
                params.request.requirements.orEmptySet(),
                null,
                params.request.query,
                LocalDate.now(),
                null,
                null,
                null
            ),
            vacanciesFilter = VacanciesSearchFilter(
                params.request.categories?.map { it.id }?.toPersistentSet(),
                params.request.requirements,
                params.request.query,
                LocalDate.now(),
                null,
                null
            ),
            organizersFilter = OrganizersSearchFilter(
                params.request.categories?.map { it.id }?.toPersistentSet().orEmptySet(),
                null,
                params.request.query,
                null,
                persistentSetOf()
            ),
            volunteersFilter = VolunteersSearchFilter(
                params.request.categories?.map { it.id }?.toPersistentSet().orEmptySet(),
                null,
                params.request.query,
                null
            ),
            shouldAskLocationPermission = params.shouldAskLocationPermission,
            isFromHomeFragmentSearch = params.isFromHomeFragmentSearch,
            isFromHomeFragmentBannerFirst = params.isFromHomeFragmentBannerFirst,
            shouldConsumeBackOnEmptyVolunteers = params.shouldNavigateToVolunteersSearch
        )
        // This is set after the state is replaced, so a location the collector writes goes into
        // the new filters and the assignment above cannot wipe it out.
        locationRequestState.value = isLocationPermissionGranted

        if (params.shouldNavigateToEventsMap) {
            // Effects have no replay, so OpenMap waits until the screen collects them (from its resume).
            viewModelScope.launch {
                // first returns as soon as one collector is present, so OpenMap is sent once, to
                // that collector.
                uiEffects.subscriptionCount.first { it > 0 }
                uiEffects.emit(UiEffect.OpenMap)
            }
        }

        // After 30 seconds on the screen the back metric may be sent
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the ViewModel stops it; until then
            // shouldSendBackMetric returns false.
            delay(30_000)
            isTimerFinished = true
        }
    }

    fun onTabSelected(tab: SearchTab) {
        uiState.update { it.copy(selectedTab = tab) }
    }

    fun onCalendarToggleClick() {
        uiState.update {
            // A plain toggle; onOpenCalendar below only expands and never collapses.
            val newState = when (it.calendarState) {
                SearchCalendarState.Collapsed -> SearchCalendarState.Expanded
                SearchCalendarState.Expanded -> SearchCalendarState.Collapsed
            }
            it.copy(calendarState = newState)
        }
    }

    fun onOpenCalendar() {
        uiState.update { it.copy(calendarState = SearchCalendarState.Expanded) }
    }

    /**
     * Returns the Job so a caller can await or cancel it. The tab is read when the effect is
     * emitted, after both events are sent, and not when the click happens.
     */
    fun onOpenFilterClick(): Job = viewModelScope.launch {
        metricManager.sendSimpleEvent("show_filters")
        analyticManager.sendSimpleEvent("show_filters")
        uiEffects.emit(UiEffect.OpenFilter(uiState.value.selectedTab))
    }

    fun onOpenMapClick(): Job = viewModelScope.launch {
        metricManager.sendSimpleEvent("switch_from_search_events_to_map")
        uiEffects.emit(UiEffect.OpenMap)
    }

    /**
     * Changes the query of the selected tab only, so each tab keeps its own text; a null query is
     * stored as given.
     */
    fun onQueryChanged(query: String?) {
        uiState.update {
            when (it.selectedTab) {
                SearchTab.Events -> it.copy(eventsFilter = it.eventsFilter.copy(query = query))
                SearchTab.Vacancies -> it.copy(vacanciesFilter = it.vacanciesFilter.copy(query = query))
                SearchTab.Organizers -> it.copy(organizersFilter = it.organizersFilter.copy(query = query))
                SearchTab.Volunteers -> it.copy(volunteersFilter = it.volunteersFilter.copy(query = query))
            }
        }
    }

    fun updateEventsFilter(filter: EventsSearchFilter) {
        uiState.update { it.copy(eventsFilter = filter) }
    }

    fun updateVacanciesFilter(filter: VacanciesSearchFilter) {
        uiState.update { it.copy(vacanciesFilter = filter) }
    }

    fun updateOrganizersFilter(filter: OrganizersSearchFilter) {
        uiState.update { it.copy(organizersFilter = filter) }
    }

    fun updateVolunteersFilter(filter: VolunteersSearchFilter) {
        uiState.update { it.copy(volunteersFilter = filter) }
    }

    /**
     * Clearing the start date also clears the end date. For example, a filter set to 1–5 becomes
     * null–null, while picking a new start date keeps the old end date.
     */
    fun setEventsFromDate(date: LocalDate?) {
        uiState.update {
            it.copy(
                eventsFilter = it.eventsFilter.copy(
                    fromDate = date,
                    toDate = if (date == null) null else it.eventsFilter.toDate
                )
            )
        }
    }

    /**
     * Writes both ends in a single update, so one range pick replaces the start date as well as
     * the end date.
     */
    fun setEventsToDate(toDate: LocalDate?, fromDate: LocalDate?) {
        uiState.update {
            it.copy(
                eventsFilter = it.eventsFilter.copy(
                    fromDate = fromDate,
                    toDate = toDate
                )
            )
        }
    }

    /**
     * Same rule as for events: a null start date also clears the vacancies end date.
     */
    fun setVacanciesFromDate(date: LocalDate?) {
        uiState.update {
            it.copy(
                vacanciesFilter = it.vacanciesFilter.copy(
                    fromDate = date,
                    toDate = if (date == null) null else it.vacanciesFilter.toDate
                )
            )
        }
    }

    /**
     * Sets both vacancy dates together, like setEventsToDate.
     */
    fun setVacanciesToDate(toDate: LocalDate?, fromDate: LocalDate?) {
        uiState.update {
            it.copy(
                vacanciesFilter = it.vacanciesFilter.copy(
                    fromDate = fromDate,
                    toDate = toDate
                )
            )
        }
    }

    /**
     * Returns false in the first 30 seconds after initialize, and also if initialize was never
     * called.
     */
    fun shouldSendBackMetric() = isTimerFinished

    /**
     * One-shot commands for the screen, sent through uiEffectsFlow and not kept in state.
     */
    sealed interface UiEffect {
        data object OpenMap : UiEffect
        data class OpenFilter(val tab: SearchTab) : UiEffect
    }
}
