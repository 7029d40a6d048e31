package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.isGoneVisible
internal class AddVacancyUnlimitedVisibility(
    private val fragment: AddVacancyFragment
) {
    /**
     * The flag is negated because the helper takes visibility rather than hiddenness.
     */
    operator fun invoke(unlimited: Boolean) {
        // The volunteer count field is hidden when the count is unlimited.
        fragment.binding.profileMeOrganizatorVolunteerCountInput.isGoneVisible = !unlimited
    }
}
