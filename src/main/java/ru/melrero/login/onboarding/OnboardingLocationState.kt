package ru.melrero.login.onboarding

import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.location.GeoPoint
import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.collections.immutable.PersistentList

import ru.melrero.R
import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.global.AddressResponse
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.common.Location

/**
 * Flow runs Idle to Input to GetSettlementProcessing to Completed, and either Completed state can
 * go back to Input.
 */
sealed class OnboardingLocationState {

    data object Idle : OnboardingLocationState() {

        fun requestInput() = Input(locationPermissionState = LocationPermissionState.Idle)
    }

    data class Input(
        val locationPermissionState: LocationPermissionState,
        val cachedSettlementLocation: Location? = null,
        val cachedUserCoordinates: GeoPoint.Coordinates? = null,
    ) : OnboardingLocationState() {

        fun updateLocationPermissionsState(
            action: (LocationPermissionState) -> LocationPermissionState,
        ): OnboardingLocationState {
            val updatedState = action(locationPermissionState)

            // Only Success leaves Input; any other permission result is stored back into this
            // Input by copy.
            return if (updatedState is LocationPermissionState.Success) {
                val cachedCoordinates = cachedUserCoordinates
                val cachedLocation = cachedSettlementLocation

                // Cached values are reused only when the new coordinates equal the cached ones
                // exactly; any difference starts a new settlement lookup.
                if (
                    cachedCoordinates != null &&
                    cachedCoordinates == updatedState.coordinates &&
                    cachedLocation != null
                ) {
                    // This Input is kept inside the result so backToInput can restore it later.
                    Completed.Success(
                        input = this,
                        settlementLocation = cachedLocation,
                        userCoordinates = cachedCoordinates,
                    )
                } else {
                    // The lookup starts already loading, keyed by the received coordinates.
                    GetSettlementProcessing(
                        state = LoadDataBySelectorState.Idle.empty().load(
                            UserGeoCoordinates(
                                coordinates = updatedState.coordinates,
                            ),
                        ),
                        input = this,
                    )
                }
            } else {
                this.copy(locationPermissionState = updatedState)
            }
        }
    }

    data class GetSettlementProcessing(
        val state: LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>,
        private val input: Input,
    ) : OnboardingLocationState() {

        fun updateTask(
            action: (
                LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>,
            ) -> LoadDataBySelectorState<PersistentList<AddressResponse>, UserGeoCoordinates>,
        ): OnboardingLocationState {
            val updatedState = action(state)

            return when {
                updatedState is LoadDataBySelectorState.Idle.Loaded -> {
                    // Only the first address is used; an empty result counts as a failure with the
                    // auto-detection message.
                    if (updatedState.data.isNotEmpty()) {
                        val addressResponse = updatedState.data.first()

                        // Name fills both name and address, and settlement falls back to name when
                        // absent.
                        Completed.Success(
                            input = input,
                            settlementLocation = Location(
                                name = addressResponse.name,
                                address = addressResponse.name,
                                settlement = addressResponse.settlement ?: addressResponse.name,
                                settlementCode = addressResponse.settlementCode,
                                country = addressResponse.country,
                                countryISO = addressResponse.countryISO,
                                municipality = addressResponse.municipality,
                                municipalityCode = addressResponse.municipalityCode,
                                cityAlternative = addressResponse.cityAlternative,
                                region = addressResponse.region,
                                flat = addressResponse.flat,
                                street = addressResponse.street,
                                house = addressResponse.house,
                                coordinates = addressResponse.coordinates,
                                fiasId = addressResponse.fiasId,
                                cityFiasId = addressResponse.cityFiasId,
                                streetFiasId = addressResponse.streetFiasId,
                            ),
                            userCoordinates = updatedState.selector.coordinates,
                        )
                    } else {
                        Completed.Failed(
                            input = input,
                            error = R.string.onboarding_location_auto_error.rString,
                        )
                    }
                }

                // Any other state, such as one still loading, stays in GetSettlementProcessing
                // with the new load state.
                updatedState is LoadDataBySelectorState.Idle.Failed -> Completed.Failed(
                    input = input,
                    error = ErrorMessages.ofException(exception = updatedState.error),
                )

                else -> copy(state = updatedState)
            }
        }
    }

    sealed class Completed : OnboardingLocationState() {

        data class Success(
            private val input: Input,
            val settlementLocation: Location,
            val userCoordinates: GeoPoint.Coordinates,
        ) : Completed() {

            /**
             * Caches the result, so a later Success with the same coordinates completes without
             * another lookup.
             */
            fun backToInput(): Input = input.copy(
                locationPermissionState = LocationPermissionState.Ready,
                cachedSettlementLocation = settlementLocation,
                cachedUserCoordinates = userCoordinates,
            )
        }

        data class Failed(
            private val input: Input,
            val error: RString?,
        ) : Completed() {

            fun backToInput(): Input {
                // Keeps whatever cache the input already held; a failure adds nothing to it.
                return input.copy(locationPermissionState = LocationPermissionState.Ready)
            }
        }
    }
}
