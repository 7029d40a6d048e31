/*
 * Applies a freshly obtained device location to the screen state. It is used as a suspend state
 * transform.
 */
package ru.melrero.address_selector

import android.location.Location

/**
 * Обновляет состояние разрешения геолокации, только если экран в состоянии выбора
 */
internal class LocationSendWhen(
    private val location: Location,
) : suspend (AddressSelectorState) -> AddressSelectorState {

    override suspend fun invoke(value: AddressSelectorState): AddressSelectorState {
         // Non-Choice states are returned as is, so a location that arrives outside the choice
         // state is dropped.
         return if (value is AddressSelectorState.Choice) {

             value.updateLocationPermissionsState(
                 LocationPermissionStateUpdate(
                     location = location,
                 )
             )

         } else {

             value
         }
    }

}
