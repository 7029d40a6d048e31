/*
 * Routes a check-in permission request result into the vacancy screen state. Only a Displaying
 * state is updated, in CheckIn mode, through CheckInLocationPermissionResponse. Any other vacancy
 * state is returned as is, so the result is dropped.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal fun checkInPermissionsResult(
    vacancyState: VacancyState,
    fragment: VacancyFragment,
    permissions: Array<String>,
    grantResults: IntArray
): VacancyState {
    return when (vacancyState) {
        is VacancyState.Displaying -> {
            vacancyState.updateLocationPermissionsState(
                CheckInMode.CheckIn,
                CheckInLocationPermissionResponse(
                    fragment,
                    permissions,
                    grantResults
                )
            )
        }
        else -> {
            //do nothing
            vacancyState
        }
    }
}
