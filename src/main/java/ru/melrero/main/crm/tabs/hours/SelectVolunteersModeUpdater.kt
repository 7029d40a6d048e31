/*
 * Sets hours-screen controls from the selection mode: Single hides the multiple-hours header, and
 * Multiple shows it and hides the select button.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible

private class SelectVolunteersModeUpdater(private val fragment: HoursFragment) {

    suspend operator fun invoke(processing: HoursState.Processing) = with(fragment.binding) {
        when (processing.selectVolunteersMode) {
            HoursState.SelectVolunteersMode.Single -> {
                // Needs a non-empty list where every maxHours exceeds zero; one user at 0f hides
                // the button.
                selectVolunteers.isGoneVisible = processing.users.isNotEmpty() && processing.users.all { it.item.maxHours > 0f }
                setMultipleHoursHeader.gone()
            }
            HoursState.SelectVolunteersMode.Multiple -> {
                selectVolunteers.gone()
                setMultipleHoursHeader.visible()
            }
        }
    }

}
