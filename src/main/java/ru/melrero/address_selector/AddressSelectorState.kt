/*
 * Models the address selector screen as an immutable state machine in which each transition
 * returns a new AddressSelectorState. Idle opens a Choice. A Choice moves to
 * GetSettlementProcessing when location permission succeeds, or goes straight to Completed.Success
 * when the coordinates match its cache. The processing state folds a coordinate-based address load
 * into Completed.Success or Completed.Failed. Each Completed state keeps the Choice it came from,
 * so backToChoice restores the items and query and sets permission to Ready.
 */
package ru.melrero.address_selector

import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.location.GeoPoint
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.api.global.AddressResponse
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.common.Location
import ru.melrero.login.onboarding.LocationPermissionState

sealed class AddressSelectorState {

    data object Idle: AddressSelectorState() {
        /**
         * The starting Choice has no items, an empty query, permission Idle and no cached
         * settlement.
         */
        fun requestChoice(): Choice {
            return Choice(
                persistentListOf(),
                "",
                LocationPermissionState.Idle
            )
        }
    }

    /**
     * Holds the running address load, keyed by the user's coordinates, plus the Choice it started
     * from so the outcome can return there.
     */
    data class GetSettlementProcessing(
        val state: LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>,
        private val input: Choice,
    ) : AddressSelectorState() {
        /**
         * The caller passes a transformation of the load state. Finished loads collapse into a
         * Completed state, and any other result keeps processing with the updated load.
         */
        fun updateTask(
            action: (LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>) -> LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>,
        ): AddressSelectorState {
            return when (val newState = action(state)) {
                is LoadDataBySelectorState.Idle.Loaded -> {
                    val address = newState.data
                    // A loaded but empty list counts as a failure with the auto-location error,
                    // not as a success.
                    if (address.isNotEmpty()) {
                        // Only the first returned address is used, and the rest are dropped.
                        val firstAddress = address.first()
                        // Settlement falls back to the address name, region to the region name
                        val location = Location(firstAddress.name,
                            firstAddress.name,
                            firstAddress.settlement ?: firstAddress.name,
                            firstAddress.settlementCode,
                            firstAddress.coordinates,
                            firstAddress.country,
                            firstAddress.countryISO,
                            firstAddress.municipality,
                            firstAddress.municipalityCode,
                            firstAddress.cityAlternative,
                            firstAddress.flat,
                            firstAddress.house,
                            firstAddress.street,
                            firstAddress.regionKladrId ?: firstAddress.region,
                            firstAddress.fiasId,
                            firstAddress.cityFiasId,
                            firstAddress.streetFiasId,
                            firstAddress.cityAlternative ?: firstAddress.name
                        )
                        // The coordinates come from the selector the load was started with, not
                        // from the returned address.
                        val userCoordinates = newState.selector.coordinates
                        Completed.Success(
                            input,
                            location,
                            userCoordinates
                        )
                    } else {
                        Completed.Failed(
                            input,
                            R.string.onboarding_location_auto_error.rString
                        )
                    }
                }
                is LoadDataBySelectorState.Idle.Failed -> {
                    // A load error becomes a displayable message built from its exception.
                    Completed.Failed(
                        input,
                        ErrorMessages.ofException(newState.error)
                    )
                }
                else -> {
                    // Non-terminal load states stay in processing with the same input Choice.
                    copy(state = newState)
                }
            }
        }
    }

    /**
     * Search screen state. The two cached fields stay null until backToChoice from a Success fills
     * them, and setItems and reset keep them.
     */
    data class Choice(
        val items: PersistentList<AddressResponse>,
        val searchQuery: String,
        val locationPermissionState: LocationPermissionState,
        val cachedSettlementLocation: Location? = null,
        val cachedUserCoordinates: GeoPoint.Coordinates? = null,
    ) : AddressSelectorState() {

        fun setItems(
            items: PersistentList<AddressResponse>,
            query: String
        ): Choice {
            return copy(
                items = items,
                searchQuery = query
            )
        }

        /**
         * Clears the results and the query but keeps the permission state and the cache.
         */
        fun reset(): Choice {
            return copy(
                items = persistentListOf(),
                searchQuery = ""
            )
        }

        /**
         * Only a Success permission result can leave Choice, and other results just replace the
         * stored permission state. Example: after a Success at point A and backToChoice, a later
         * Success at A returns Completed.Success at once, while one at point B starts a new load.
         */
        fun updateLocationPermissionsState(
            action: (LocationPermissionState) -> LocationPermissionState
        ): AddressSelectorState {
            return when (val newState = action(locationPermissionState)) {
                is LocationPermissionState.Success -> {
                    // Reuse the cached settlement when the user has not moved
                    if (cachedUserCoordinates == newState.coordinates &&
                        cachedSettlementLocation != null) {
                        Completed.Success(
                            this,
                            cachedSettlementLocation,
                            cachedUserCoordinates
                        )
                    } else {
                        // Starts a fresh load from an empty state, with the new coordinates as its
                        // selector.
                        GetSettlementProcessing(
                            LoadDataBySelectorState.Idle.empty<PersistentList<AddressResponse>, UserGeoCoordinates>().load(
                                UserGeoCoordinates(newState.coordinates)
                            ),
                            this
                        )
                    }
                }

                else -> {
                    copy(locationPermissionState = newState)
                }
            }
        }
    }

    sealed class Completed : AddressSelectorState() {
        data class Success(
            private val input: Choice,
            val settlementLocation: Location,
            val userCoordinates: GeoPoint.Coordinates,
        ) : Completed() {
            fun backToChoice(): Choice {
                // Caches this result so that the next permission Success at the same coordinates
                // skips loading.
                return input.copy(
                    locationPermissionState = LocationPermissionState.Ready,
                    cachedSettlementLocation = settlementLocation,
                    cachedUserCoordinates = userCoordinates,
                )
            }
        }

        data class Failed(
            private val input: Choice,
            val error: RString?,
        ) : Completed() {
            fun backToChoice(): Choice {
                // Keeps any earlier cache from the input, so a failure does not discard a previous
                // successful settlement.
                return input.copy(
                    locationPermissionState = LocationPermissionState.Ready,
                )
            }
        }
    }
}
