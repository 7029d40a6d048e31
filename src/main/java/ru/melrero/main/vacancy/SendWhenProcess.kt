/*
 * For a Displaying vacancy state, applies LocationErrorUpdate to the permission state of the
 * process's check-in mode, and returns other states unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal class SendWhenProcess(
    private val process: LocationPermissionState.Process,
) {
    operator fun invoke(state: Any?): Any? =
        with(state) {
            if (this is VacancyState.Displaying) {
                updateLocationPermissionsState(process.checkInMode, LocationErrorUpdate)
            } else this
        }
}
