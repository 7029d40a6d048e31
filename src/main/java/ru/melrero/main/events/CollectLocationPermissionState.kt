package ru.melrero.main.events

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Only resolved states prompt, and only while attached; each prompt's grant result goes to
 * onDistancePermissionsResult.
 */
internal suspend fun EventsFragment.collectLocationPermissionState() =
    viewModel.locationPermissionState
        .filterIsInstance<LocationPermissionState.Resolved>()
        .filter { isAdded }
        .flatMapMerge { permission ->
            flow { emit(requestDistancePermissions(permission.shouldExplainRequest)) }
        }
        .collect { granted -> onDistancePermissionsResult(granted) }
