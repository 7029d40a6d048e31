package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.setGoneVisible

private class PeriodVisibilityHandler(
    private val fragment: AddVacancyFragment
) {

    suspend fun handle(visible: Boolean) {
        fragment.binding.profileMeOrganizatorInfoPeriodTitle.setGoneVisible(visible)
        fragment.binding.profileMeOrganizatorInfoPeriodDescription.setGoneVisible(visible)
        fragment.binding.profileMeOrganizatorInfoPeriodInput.setGoneVisible(visible)
        // Clears the period text whether hiding or showing; a null text is skipped.
        fragment.binding.profileMeOrganizatorInfoPeriodInputText.text?.clear()
    }
}
