/*
 * Turns a VacancyState flow into a flow of location-permission states by collecting the upstream
 * through DisplayingLocationPermissionsCollector, giving one emission per upstream value.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy.states.VacancyState

class DisplayingLocationPermissionsFlow(
    val upstream: Flow<VacancyState?>
) : Flow<LocationPermissionState?> {
    override suspend fun collect(collector: FlowCollector<LocationPermissionState?>) {
        upstream.collect(DisplayingLocationPermissionsCollector(collector))
    }
}
