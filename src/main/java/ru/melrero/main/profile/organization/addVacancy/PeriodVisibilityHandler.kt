/*
 * Shows or hides the period title, description and input together from one Boolean.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.isGoneVisible
private class PeriodVisibilityHandler(
    private val fragment: AddVacancyFragment
) {

    suspend fun handle(visible: Boolean) {
        fragment.binding.profileMeOrganizatorInfoPeriodTitle.isGoneVisible = visible
        fragment.binding.profileMeOrganizatorInfoPeriodDescription.isGoneVisible = visible
        fragment.binding.profileMeOrganizatorInfoPeriodInput.isGoneVisible = visible
        // Runs for both true and false, so any period already typed is discarded on every call.
        fragment.binding.profileMeOrganizatorInfoPeriodInputText.text?.clear()
    }
}
