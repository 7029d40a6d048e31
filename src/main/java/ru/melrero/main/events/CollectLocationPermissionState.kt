package ru.melrero.main.events

import common.library.android.permissions.checkPermissionManager
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Only permission checks prompt, and only while attached; each prompt asks once for the denied
 * permissions, and the grant result comes back through onRequestPermissionsResult.
 */
internal suspend fun EventsFragment.collectLocationPermissionState() =
    viewModel.locationPermissionState
        .filterIsInstance<LocationPermissionState.PermissionsCheck>()
        .filter { isAdded }
        .collect { permission ->
            permission.permissionsState.requestDeniedOnce(checkPermissionManager, locationRequestCode)
        }
