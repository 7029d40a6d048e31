/*
 * Maps each upstream VacancyState to its locationPermissionState and forwards it, so upstream must
 * carry only Displaying values because the cast throws on null or any other state.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy.states.VacancyState

class DisplayingLocationPermissionsCollector(
    val collector: FlowCollector<LocationPermissionState?>
) : FlowCollector<VacancyState?> {
    override suspend fun emit(value: VacancyState?) {
        collector.emit((value as VacancyState.Displaying).locationPermissionState)
    }
}
