/*
 * Starts or advances the location permission flow for the given mode through
 * CheckInPermissionUpdate while the vacancy is displayed; other vacancy states pass through
 * unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal fun checkInSendWhen(
    vacancyState: VacancyState,
    checkInMode: CheckInMode,
    fragment: VacancyFragment
): VacancyState {
    return when (vacancyState) {
        is VacancyState.Displaying -> {
            vacancyState.updateLocationPermissionsState(
                checkInMode,
                CheckInPermissionUpdate(fragment, checkInMode)
            )
        }
        else -> {
            // do nothing
            vacancyState
        }
    }
}
