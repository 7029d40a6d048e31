/*
 * Puts a Processing state into Single volunteer selection mode, the same change
 * SelectSingleVolunteersUpdate makes; other states pass through.
 */
package ru.melrero.main.crm.tabs.hours

internal class SelectSingleVolunteersUpdateAlt {
    suspend operator fun invoke(state: HoursState) = when (state) {
        is HoursState.Processing -> state.setSelectUsersMode(HoursState.SelectVolunteersMode.Single)
        else -> state
    }
}
