/*
 * Updates the location permission sub-state inside the map fragment's state by sending a transform
 * through its state agent.
 */
package ru.melrero.main.events.events_map

import common.library.android.permissions.checkPermissionManager
import ru.melrero.login.onboarding.LocationPermissionState

internal class SendLocationPermissionUpdate(
    private val fragment: EventsMapFragment
) {
    suspend operator fun invoke(processing: EventsMapState.Processing) {
        // The transform works on the state current when it runs, not on the passed argument;
        // states that are not Processing come back unchanged.
        fragment.state.agent.send { current ->
            if (current is EventsMapState.Processing) {
                current.updateLocationPermissionsState {
                    // Idle, PermissionsCheck and Ready each get one update; any other kind is kept
                    // as is.
                    when (it) {
                        is LocationPermissionState.Idle -> {
                            it.checkPermissionsAndOpenIfGranted(fragment.checkPermissionManager)
                        }
                        is LocationPermissionState.PermissionsCheck -> {
                            it.updatePermissionsState(ResetExplained)
                        }
                        is LocationPermissionState.Ready -> {
                            it.start()
                        }
                        else -> it
                    }
                }
            } else current
        }
    }
}
