/*
 * Drives an events list screen. A nullable request kept in a StateFlow keys a paged replica, and
 * the UI renders that replica's observed state. Click handlers send analytics and push one-shot
 * effects through a shared flow. A separate location path turns the permission state into
 * coordinates and looks up an address for them. When the resulting settlement differs from the one
 * stored on the account, it saves the location and emits navigation to nearby events.
 */
package ru.melrero.main.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.permissions.CheckPermissionManager
import common.library.android.string.rString
import common.library.android.string.RString
import common.library.core.location.GeoPoint
import common.library.core.logging.Logger

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.events.EventsRepository
import ru.melrero.api.location.LocationRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.observe
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventsRequest
import ru.melrero.login.onboarding.LocationPermissionState

class EventsViewModel(
    private val accountManager: AccountManager,
    private val eventsRepository: EventsRepository,
    private val locationRepository: LocationRepository,
    private val logger: Logger,
    errorHandler: ErrorHandler,

    private val metricManager: MetricManager,
    private val analyticManager: AnalyticManager,

    ) : ViewModel(), Activable by activable() {

    /* ------------------------------------------------------------------------------------------ */

    sealed interface UiEffect {
        data class ShowMessage(val message: RString) : UiEffect
        data class NavigateToEvent(val eventId: EventId) : UiEffect
        data object NavigateToMap : UiEffect

        data class NavigateToEventsFilter(val eventsRequest: EventsRequest) : UiEffect

        data class NavigateToNearEvents(val location: Location?) : UiEffect
    }

    /**
     * With no replay or buffer, emit suspends until every current collector takes the effect, and
     * an effect emitted while nothing collects is dropped.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    val uiEffectsFlow = uiEffects.asSharedFlow()

    /* ------------------------------------------------------------------------------------------ */

    private val _eventsRequestState = MutableStateFlow<EventsRequest?>(null)

    val eventsRequestState = _eventsRequestState.asStateFlow()

    /**
     * Synchronous read of the current request; it stays null until setEventsRequest has run.
     */
    val eventsRequest: EventsRequest? get() = _eventsRequestState.value

    /**
     * Emitting to a StateFlow only sets its value, so a request equal to the current one changes
     * nothing downstream.
     */
    fun setEventsRequest(request: EventsRequest) = viewModelScope.launch {
        _eventsRequestState.emit(request)
    }

    /* ------------------------------------------------------------------------------------------ */

    private val eventsReplica = eventsRepository
        .eventsByEventRequestReplica.withKey(_eventsRequestState)

    /**
     * The replica is keyed by the request flow, so every new request switches the observed data to
     * that key; load errors use the events_load_failed text.
     */
    val eventsState = eventsReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.events_load_failed.rString
    )

    fun onRefresh() {
        eventsReplica.refresh()
    }

    /**
     * Both analytics events are sent on every click, but the filter screen opens only once a
     * request exists.
     */
    fun onFilterClick() = viewModelScope.launch {
        analyticManager.sendSimpleEvent("events_on_filter_click")
        metricManager.sendSimpleEvent("events_on_filter_click")
        eventsRequest?.let {
            uiEffects.emit(UiEffect.NavigateToEventsFilter(it))
        }
    }

    fun onEventClick(eventId: EventId) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToEvent(eventId))
    }

    fun onMapClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToMap)
    }

    /**
     * Asks the keyed paged replica for its next page under the current request.
     */
    fun onLoadMoreEvents() {
        eventsReplica.loadNext()
    }

    /* ------------------------------------------------------------------------------------------ */

    private val _locationPermissionState = MutableStateFlow<LocationPermissionState>(
        LocationPermissionState.Idle)
    /**
     * This and userCoordinatesState cache the last resolved result and are used as defaults by
     * updateLocationPermissionsState.
     */
    private val settlementLocationState = MutableStateFlow<Location?>(null)

    private val userCoordinatesState = MutableStateFlow<GeoPoint.Coordinates?>(null)

    val locationPermissionState = _locationPermissionState.asStateFlow()

    /**
     * Runs processLocation once on the given state. Only a Success result goes on to resolve a
     * settlement, either from the cache or through an address lookup; any other result becomes the
     * exposed state.
     */
    fun updateLocationPermissionsState(
        checkPermissionManager: CheckPermissionManager,
        locationPermission: LocationPermissionState = locationPermissionState.value,
        cachedSettlementLocation: Location? = settlementLocationState.value,
        cachedUserCoordinates: GeoPoint.Coordinates? = userCoordinatesState.value,
    ) = viewModelScope.launch {
        val state = locationPermission.processLocation(checkPermissionManager)
        if (state is LocationPermissionState.Success) {
            // Cache hit: if the coordinates match the previous ones and a settlement is already
            // known, the address lookup is skipped and Ready is set straight away.
            if (cachedUserCoordinates == state.coordinates
                && cachedSettlementLocation != null) {
                settlementLocationState.value = cachedSettlementLocation
                userCoordinatesState.value = cachedUserCoordinates
                _locationPermissionState.value = LocationPermissionState.Ready
                locationCompleted(cachedSettlementLocation)
            } else {
                // On failure this logs a warning and shows the auto-location error message.
                // onFinally sets Ready whether the lookup succeeded or failed.
                viewModelScope.safeLaunch(onError = {
                    logger.warning { "Adress search failed"
                    }
                    viewModelScope.launch {
                        uiEffects.emit(
                            UiEffect.ShowMessage(
                                R.string.onboarding_location_auto_error.rString))
                    }
                }, onFinally = {
                    _locationPermissionState.value = LocationPermissionState.Ready
                }) {
                    // Only the first suggestion for the coordinates is used; an exception thrown
                    // here goes to onError.
                    val response = locationRepository.getAddressSuggestionLocationData(coordinates = state.coordinates).first()
                    // The name fills the first two fields, and it also stands in for settlement
                    // when settlement is null.
                    settlementLocationState.value = Location(
                        response.name,
                        response.name,
                        settlement = response.settlement ?: response.name,
                        settlementCode = response.settlementCode,
                        country = response.country,
                        countryISO = response.countryISO,
                        municipality = response.municipality,
                        municipalityCode = response.municipalityCode,
                        cityAlternative = response.cityAlternative,
                        region = response.region,
                        flat = response.flat,
                        street = response.street,
                        house = response.house,
                        coordinates = response.coordinates,
                        fiasId = response.fiasId,
                        cityFiasId = response.cityFiasId,
                        streetFiasId = response.streetFiasId
                    )
                    // Coordinates are cached only after the location is built, so a later call
                    // with the same coordinates takes the cache path.
                    userCoordinatesState.value = state.coordinates

                    settlementLocationState.value?.let {
                        locationCompleted(it)
                    }
                }
            }
        } else {
            // States other than Success, such as a pending permission check, are exposed without
            // further work.
            _locationPermissionState.value = state
        }
    }


    /**
     * Moves the permission state one step. Idle checks the permissions, PermissionsCheck refreshes
     * them, Ready starts the location request, and every other state is returned unchanged.
     */
    fun LocationPermissionState.processLocation(
        checkPermissionManager: CheckPermissionManager,
    ): LocationPermissionState = when (this) {
        is LocationPermissionState.Idle -> checkPermissionsAndOpenIfGranted(checkPermissionManager)
        is LocationPermissionState.PermissionsCheck -> updatePermissionsState {
            // Resets the explained flag on each refresh of the permission check.
            it.resetExplained()
        }
        is LocationPermissionState.Ready -> start()
        else -> this
    }

    private fun locationCompleted(location: Location) = viewModelScope.launch {
        // Navigation happens only when the settlement changes. For example, if the stored
        // settlement and the new one are equal, nothing is saved or emitted; if no location is
        // stored yet, any non-null settlement counts as a change.
        if (location.settlement != accountManager.userLocation?.settlement) {
            accountManager.userLocation = location
            // The effect carries the location read back from accountManager after assigning it.
            uiEffects.emit(UiEffect.NavigateToNearEvents(accountManager.userLocation))
        }
    }

    /* ------------------------------------------------------------------------------------------ */
}
