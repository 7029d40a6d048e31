/*
 * Switches a Processing state to Single volunteer selection mode; any other state is returned as
 * is.
 */
package ru.melrero.main.crm.tabs.hours

internal class SelectSingleVolunteersUpdate {
    suspend operator fun invoke(state: HoursState) = when (state) {
        is HoursState.Processing -> state.setSelectUsersMode(HoursState.SelectVolunteersMode.Single)
        else -> state
    }
}
