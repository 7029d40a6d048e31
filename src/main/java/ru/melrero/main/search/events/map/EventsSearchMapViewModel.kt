/*
 * Drives the events map search screen by keeping the filter, calendar flag, user location, camera
 * position and selected point in separate state flows. The flows are merged with the loaded map
 * events into one `uiState`, and every state that has a filter is copied into `sharedState` so
 * that a later `setInitialParams` can restore it. Filter changes clear the selection and rebuild
 * the events query, which is the key of the events replica and so decides what gets loaded.
 * Selecting a point sets a second query for that event's details. One-shot actions such as
 * messages and navigation go out through `uiEffectsFlow`.
 */
package ru.melrero.main.search.events.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.mapkit.map.CameraPosition

import common.library.android.string.RString
import common.library.android.string.rString
import java.time.LocalDate
import java.util.concurrent.TimeoutException

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.location.LocationRepository
import ru.melrero.api.replica.observe
import ru.melrero.api.search.EventsSearchMapData
import ru.melrero.api.search.EventsSearchMapQuery
import ru.melrero.api.search.MapEventQuery
import ru.melrero.api.search.SearchRepository
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventId
import ru.melrero.main.search.toMapQuery
import ru.melrero.main.search.events.filter.EventsSearchFilter

/**
 * `sharedState` is read once in `setInitialParams` and written by the collector in `init` on each
 * `uiState` change. Through it the screen's state outlives this instance.
 */
class EventsSearchMapViewModel(
    private val searchRepository: SearchRepository,
    private val locationRepository: LocationRepository,
    private val errorHandler: ErrorHandler,
    internal val sharedState: EventsSearchMapSharedState,
) : ViewModel(), Activable by activable() {
    /**
     * One-shot events for the screen, kept apart from `uiState` so they are not replayed as state.
     */
    sealed interface UiEffect {
        data class ShowMessage(val message: RString) : UiEffect

        /**
         * The two camera flags are copied unchanged from `onUserLocationReceived`. This class
         * never reads them.
         */
        data class HandleResolvedLocation(
            val location: Location,
            val shouldCameraMoveClose: Boolean,
            val shouldCameraMove: Boolean,
        ) : UiEffect

        data class NavigateToEvent(val eventId: EventId) : UiEffect
        /**
         * Ids are passed through as plain strings, exactly as the caller gave them.
         */
        data class NavigateToMultipleEvents(val eventIds: List<String>) : UiEffect
        data object NavigateBackToList : UiEffect
    }

    /**
     * Holds the first four inputs so that each `combine` stays within the typed overloads of at
     * most five flows. `screenParamsState` then adds the last two.
     */
    private data class BaseScreenParams(
        val initialized: Boolean,
        val filter: EventsSearchFilter?,
        val isCalendarOpened: Boolean,
        val userFineLocation: Location?,
    )

    private data class ScreenParams(
        val initialized: Boolean,
        val filter: EventsSearchFilter?,
        val isCalendarOpened: Boolean,
        val userFineLocation: Location?,
        val cachedCameraPosition: CameraPosition?,
        val selectedPoint: SelectedPoint?,
    )

    /**
     * With no replay and no buffer, `emit` waits for active collectors. An effect emitted while
     * nothing collects is lost.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Stays null until `setInitialParams` runs. Every filter handler returns early while it is
     * null.
     */
    private val filterState = MutableStateFlow<EventsSearchFilter?>(null)
    private val isCalendarOpenedState = MutableStateFlow(false)
    private val userFineLocationState = MutableStateFlow<Location?>(null)
    private val cachedCameraPositionState = MutableStateFlow<CameraPosition?>(null)
    private val selectedPointState = MutableStateFlow<SelectedPoint?>(null)
    /**
     * The events replica is keyed by this value, so each new query changes what `eventsState`
     * observes.
     */
    private val eventsQueryState = MutableStateFlow<EventsSearchMapQuery?>(null)
    /**
     * Set only from the selected point's id and cleared together with the selection.
     */
    private val selectedMapEventQueryState = MutableStateFlow<MapEventQuery?>(null)
    private val initializedState = MutableStateFlow(false)

    private val eventsReplica = searchRepository.eventsSearchMapReplica.withKey(eventsQueryState)
    private val selectedMapEventReplica = searchRepository.mapEventByIdReplica.withKey(selectedMapEventQueryState)

    /**
     * Load errors go to `errorHandler` together with the given message.
     */
    val eventsState = eventsReplica.observe(
        this,
        errorHandler,
        R.string.error_load_failed.rString,
    )

    val selectedMapEventState = selectedMapEventReplica.observe(
        this,
        errorHandler,
        R.string.events_load_failed.rString,
    )

    private val baseScreenParamsState = combine(
        initializedState,
        filterState,
        isCalendarOpenedState,
        userFineLocationState,
    ) { initialized, filter, isCalendarOpened, userFineLocation ->
        BaseScreenParams(initialized, filter, isCalendarOpened, userFineLocation)
    }
    private val screenParamsState = combine(
        baseScreenParamsState,
        cachedCameraPositionState,
        selectedPointState,
    ) { base, cachedCameraPosition, selectedPoint ->
        ScreenParams(
            initialized = base.initialized,
            filter = base.filter,
            isCalendarOpened = base.isCalendarOpened,
            userFineLocation = base.userFineLocation,
            cachedCameraPosition = cachedCameraPosition,
            selectedPoint = selectedPoint,
        )
    }

    /**
     * `Eagerly` starts sharing in `viewModelScope` right away, so the `init` collector sees
     * updates even before the UI subscribes. Until the first combine, the value is an empty
     * `EventsSearchMapUiState`.
     */
    val uiState: StateFlow<EventsSearchMapUiState> = combine(
        screenParamsState,
        eventsState,
    ) { params, eventsLoadable ->
        createUiState(params, eventsLoadable)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = EventsSearchMapUiState(),
    )

    init {
        viewModelScope.launch {
            uiState.collect { uiState ->
                val currentSearchFilter = uiState.currentSearchFilter ?: return@collect
                sharedState.update(
                    EventsSearchMapReturnState(
                        currentSearchFilter = currentSearchFilter,
                        isCalendarOpened = uiState.isCalendarOpened,
                        selectedPoint = uiState.selectedPoint,
                        userFineLocation = uiState.userFineLocation,
                        cachedCameraPosition = uiState.cachedCameraPosition,
                    )
                )
            }
        }
    }

    /**
     * Only the first call has any effect. A stored return state wins over `params` field by field.
     * User location, camera position and selection come only from the stored state and stay null
     * on a fresh start.
     */
    fun setInitialParams(params: EventsSearchMapParams) {
        if (initializedState.value) return

        val restoredState = sharedState.state.value

        filterState.value = restoredState?.currentSearchFilter ?: params.filter
        isCalendarOpenedState.value = restoredState?.isCalendarOpened ?: params.isCalendarOpened
        userFineLocationState.value = restoredState?.userFineLocation
        cachedCameraPositionState.value = restoredState?.cachedCameraPosition
        selectedPointState.value = restoredState?.selectedPoint
        initializedState.value = true

        // The queries are rebuilt after all fields are set, so the restored selection also reloads
        // its event details.
        syncEventsQuery()
        syncSelectedMapEventQuery()
    }

    fun onQueryChanged(query: String?) {
        // The query is replaced without comparing it to the current one. A repeated value still
        // clears the selection and resets the events query.
        updateFilter { currentFilter ->
            currentFilter.copy(query = query)
        }
    }

    fun onCalendarStateChanged(isOpened: Boolean) {
        isCalendarOpenedState.value = isOpened
    }

    fun onFromDateSelected(fromDate: LocalDate?) {
        val currentFilter = filterState.value ?: return
        // Picking the same start date does nothing, so the selection survives.
        if (currentFilter.fromDate == fromDate) return

        // A new start date resets the end date
        filterState.value = currentFilter.copy(
            fromDate = fromDate,
            toDate = null,
        )
        clearSelection()
        syncEventsQuery()
    }

    fun onToDateSelected(toDate: LocalDate?, fromDate: LocalDate?) {
        val currentFilter = filterState.value ?: return
        // Only a change to either end of the range counts. Both dates are then taken exactly as
        // given.
        if (currentFilter.toDate == toDate && currentFilter.fromDate == fromDate) return

        filterState.value = currentFilter.copy(
            fromDate = fromDate,
            toDate = toDate,
        )
        clearSelection()
        syncEventsQuery()
    }

    fun onFilterChanged(filter: EventsSearchFilter) {
        val currentFilter = filterState.value ?: return
        // The whole filter is compared before the merge below. A filter that differs only in a
        // null `fromDate` still reaches the merge and clears the selection.
        if (currentFilter == filter) return

        filterState.value = currentFilter.copy(
            categories = filter.categories,
            tags = filter.tags,
            location = filter.location,
            query = filter.query?.takeIf { it.isNotEmpty() } ?: currentFilter.query,
            fromDate = filter.fromDate ?: currentFilter.fromDate,
            toDate = filter.toDate,
            radius = filter.radius,
            ageRestriction = filter.ageRestriction,
        )
        clearSelection()
        syncEventsQuery()
    }

    fun onCameraPositionChanged(cameraPosition: CameraPosition) {
        // Stored only for restoring the camera later. It does not change any query.
        cachedCameraPositionState.value = cameraPosition
    }

    fun onPointSelected(selectedPoint: SelectedPoint) {
        // The details of the newly selected event are requested right away.
        selectedPointState.value = selectedPoint
        syncSelectedMapEventQuery()
    }

    fun onPointUnselected() {
        clearSelection()
    }

    fun onUserFineLocationResolved(
        location: Location,
        shouldChangeMapEvents: Boolean,
    ) {
        // The location is stored even when no filter exists yet or the events are left as they
        // are.
        userFineLocationState.value = location

        val currentFilter = filterState.value ?: return
        // Only the settlement is compared. Moving within the same settlement keeps the current
        // filter location and the loaded events.
        if (!shouldChangeMapEvents || currentFilter.location?.settlement == location.settlement) return

        filterState.value = currentFilter.copy(location = location)
        clearSelection()
        syncEventsQuery()
    }

    fun onUserLocationReceived(
        location: android.location.Location,
        shouldCameraMoveClose: Boolean,
        shouldCameraMove: Boolean,
        shouldChangeMapEvents: Boolean,
    ) {
        viewModelScope.launch {
            try {
                // The coordinates are resolved inside `viewModelScope`. A failure is shown as a
                // message, and the state stays unchanged.
                val resolvedLocation = locationRepository.getLocationByCoordinates(location)
                // State is updated before the effect is emitted, so the screen handles the
                // location against a state that already includes it.
                onUserFineLocationResolved(resolvedLocation, shouldChangeMapEvents)
                uiEffects.emit(
                    UiEffect.HandleResolvedLocation(
                        location = resolvedLocation,
                        shouldCameraMoveClose = shouldCameraMoveClose,
                        shouldCameraMove = shouldCameraMove,
                    ),
                )
            } catch (throwable: Exception) {
                uiEffects.emit(
                    UiEffect.ShowMessage(
                        message = if (throwable is TimeoutException) {
                            R.string.onboarding_location_auto_timeout.rString
                        } else {
                            R.string.onboarding_location_auto_provider_error.rString
                        },
                    ),
                )
            }
        }
    }

    fun onOpenEventDetailsClicked() {
        // Without a selected point that has an identity, no navigation happens.
        val eventId = selectedPointState.value?.mapLocation?.identity ?: return
        viewModelScope.launch {
            uiEffects.emit(UiEffect.NavigateToEvent(eventId = eventId))
        }
    }

    fun onOpenMultipleEventsClicked(eventIds: List<String>) {
        viewModelScope.launch {
            uiEffects.emit(UiEffect.NavigateToMultipleEvents(eventIds))
        }
    }

    fun onOpenListClicked() {
        viewModelScope.launch {
            uiEffects.emit(UiEffect.NavigateBackToList)
        }
    }

    /**
     * Shared by `onQueryChanged`. Each transform clears the selection and rebuilds the events
     * query from the new filter.
     */
    private fun updateFilter(transform: (EventsSearchFilter) -> EventsSearchFilter) {
        val currentFilter = filterState.value ?: return
        filterState.value = transform(currentFilter)
        clearSelection()
        syncEventsQuery()
    }

    private fun createUiState(
        params: ScreenParams,
        eventsLoadable: Loadable<EventsSearchMapData>,
    ): EventsSearchMapUiState {
        val events = eventsLoadable.data
        // The selection is kept only while the loaded events still contain it
        val selectedPoint = params.selectedPoint?.takeIf {
            // Membership uses the equality of the map location objects.
            events?.eventsMapLocations?.contains(it.mapLocation) == true
        }

        return EventsSearchMapUiState(
            currentSearchFilter = params.filter,
            isCalendarOpened = params.isCalendarOpened,
            selectedPoint = selectedPoint,
            userFineLocation = params.userFineLocation,
            cachedCameraPosition = params.cachedCameraPosition,
            events?.eventsMapLocations ?: persistentListOf(),
        )
    }

    private fun syncEventsQuery() {
        // A null filter yields a null query.
        eventsQueryState.value = filterState.value?.toMapQuery()
    }

    private fun syncSelectedMapEventQuery() {
        val selectedEventId = selectedPointState.value?.mapLocation?.identity
        // The event id is unwrapped to a string for the details query.
        selectedMapEventQueryState.value = selectedEventId?.let { MapEventQuery(it.unwrap().toString()) }
    }

    /**
     * Clears both the point and its details query, so stale details are not loaded for a point
     * that is no longer selected.
     */
    private fun clearSelection() {
        selectedPointState.value = null
        selectedMapEventQueryState.value = null
    }
}
