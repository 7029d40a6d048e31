/*
 * Models the events map screen as an immutable state machine. Idle builds the first Processing
 * state, which holds the selected point, the user location, the selected map object and the
 * location-permission state. When a permission update yields Success, Processing either goes
 * straight to Completed.Success from its cached settlement or moves to GetSettlementProcessing,
 * which loads addresses for the new coordinates. The load result becomes Completed.Success or
 * Completed.Failed. Both carry the original Processing, so backToProcessing can restore it with
 * permission set to Ready, and Success also stores its settlement and coordinates as the new
 * cache.
 */
package ru.melrero.main.events.events_map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.location.GeoPoint
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.R
import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.global.AddressResponse
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.MapLocation
import ru.melrero.domain.common.Location
import ru.melrero.login.onboarding.LocationPermissionState

sealed class EventsMapState {
    data object Idle : EventsMapState() {
        /**
         * Places the selected point at latestPoint with 10f as the first SelectedPoint argument,
         * leaves user location, map object and both caches empty, and starts permission at Idle.
         */
        fun init(latestPoint: Point, locations: List<MapLocation>) = Processing(
            locations = locations,
            selectedPoint = SelectedPoint(
                10f,
                latestPoint,
                null
            ),
            userLocation = null,
            selectedMapObject = null,
            locationPermissionState = LocationPermissionState.Idle,
        )
    }


    /**
     * The two caches default to null and are only filled by Completed.Success.backToProcessing, so
     * the first successful permission always triggers a settlement lookup.
     */
    data class Processing(
        val locations: List<MapLocation>,
        val selectedPoint: SelectedPoint,
        val userLocation: Point?,
        val selectedMapObject: MapObject?,
        val locationPermissionState: LocationPermissionState,

        val cachedSettlementLocation: Location? = null,
        val cachedUserCoordinates: GeoPoint.Coordinates? = null,
    ) : EventsMapState() {
        fun inputSelectedPoint(selectedPoint: SelectedPoint): Processing {
            return copy(selectedPoint = selectedPoint)
        }

        fun inputUserLocation(point: GeoPoint.Coordinates): Processing {
            // Converts library coordinates to a map Point, passing latitude first and longitude
            // second.
            return copy(userLocation = Point(point.latitude, point.longitude))
        }

        fun inputSelectedMapObject(mapObject: MapObject): Processing {
            return copy(selectedMapObject = mapObject)
        }

        /**
         * The caller maps the current permission state to a new one. Only a Success result leaves
         * Processing; any other result is stored in place and the screen stays in Processing.
         */
        fun updateLocationPermissionsState(action: (current: LocationPermissionState) -> LocationPermissionState): EventsMapState {
            val state = action(this.locationPermissionState)

            return when (state) {
                is LocationPermissionState.Success -> {
                    // A cache hit needs both equal coordinates and a stored settlement. For
                    // example, after returning from Success, the same coordinates arriving again
                    // complete at once with no address request, while coordinates that differ by
                    // any amount fail the equality check and start a fresh load.
                    if (cachedUserCoordinates == state.coordinates && cachedSettlementLocation != null) {
                        Completed.Success(
                            input = this,
                            userCoordinates = cachedUserCoordinates,
                            settlementLocation = cachedSettlementLocation,
                        )
                    } else {
                        // Starts an empty selector load keyed by the new coordinates; the
                        // permission state kept in input stays at its previous value, not the
                        // Success.
                        GetSettlementProcessing(
                            input = this,
                            state = LoadDataBySelectorState.Idle.empty<PersistentList<AddressResponse>, UserGeoCoordinates>()
                                .load(UserGeoCoordinates(state.coordinates)),
                        )
                    }
                }

                else -> {
                    copy(locationPermissionState = state)
                }
            }
        }
    }

    data class GetSettlementProcessing(
        val state: LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>,
        private val input: Processing,
    ) : EventsMapState() {
        /**
         * Follows the same transform pattern as the permission update: a Loaded or Failed result
         * ends the lookup, and any other load state is kept via copy.
         */
        fun updateTask(action: (LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>) -> LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>): EventsMapState {
            val state = action(state)

            return when (state) {
                is LoadDataBySelectorState.Idle.Loaded -> {
                    if (state.data.isNotEmpty()) {
                        // Only the first address is used. An empty list is reported as the
                        // automatic-location error rather than as a success.
                        val address = state.data.first()
                        // Coordinates come from the selector the load was keyed with, not from the
                        // address, so the later cache check compares against the user's own
                        // coordinates.
                        val coordinates = state.selector.coordinates
                        // name fills both title and rawTitle. settlement falls back to name when
                        // the address has no settlement.
                        Completed.Success(
                            input = input,
                            userCoordinates = coordinates,
                            settlementLocation = Location(
                                title = address.name,
                                rawTitle = address.name,
                                settlement = address.settlement ?: address.name,
                                settlementCode = address.settlementCode,
                                coordinates = address.coordinates,
                                country = address.country,
                                countryISO = address.countryISO,
                                municipality = address.municipality,
                                municipalityCode = address.municipalityCode,
                                cityAlternative = address.cityAlternative,
                                flat = address.flat,
                                house = address.house,
                                street = address.street,
                                region = address.region,
                                fiasId = address.fiasId,
                                cityFiasId = address.cityFiasId,
                                streetFiasId = address.streetFiasId
                            )
                        )
                    } else {
                        Completed.Failed(
                            input = this.input,
                            error = R.string.onboarding_location_auto_error.rString
                        )
                    }
                }

                is LoadDataBySelectorState.Idle.Failed -> {
                    // Turns the load exception into a user-facing message for the failed state.
                    val error = ErrorMessages.ofException(state.error)
                    Completed.Failed(
                        input = this.input,
                        error = error,
                    )
                }

                else -> {
                    copy(state = state)
                }
            }
        }
    }

    sealed class Completed : EventsMapState() {
        data class Failed(
            private val input: Processing,
            val error: RString?,
        ) : Completed() {
            fun backToProcessing(): Processing {
                // Ready lets the permission flow run again; any caches already held by input are
                // left unchanged.
                return input.copy(locationPermissionState = LocationPermissionState.Ready)
            }
        }

        data class Success(
            private val input: Processing,
            val settlementLocation: Location,
            val userCoordinates: GeoPoint.Coordinates,
        ) : Completed() {
            fun backToProcessing(): Processing {
                // Stores this result as the cache, so a later Success with equal coordinates
                // completes without loading.
                return input.copy(
                    locationPermissionState = LocationPermissionState.Ready,
                    cachedSettlementLocation = settlementLocation,
                    cachedUserCoordinates = userCoordinates
                )
            }
        }
    }
}
