/*
 * Turns the force-update flag on for a Processing state; other states pass through unchanged.
 */
package ru.melrero.main.crm.tabs.hours

internal class ForceUpdateProcessing {

    suspend operator fun invoke(state: HoursState) = when (state) {
        is HoursState.Processing -> state.setForceUpdate(true)
        else -> state
    }
}
