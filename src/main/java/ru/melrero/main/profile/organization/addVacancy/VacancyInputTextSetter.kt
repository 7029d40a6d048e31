/*
 * Fills the fragment's vacancy input field with the selected vacancy's title, passing null to
 * setText when no vacancy is selected.
 */
package ru.melrero.main.profile.organization.addVacancy

private class VacancyInputTextSetter(
    private val fragment: AddVacancyFragment
) {
    suspend operator fun invoke(input: AddVacancyState.Input) =
        fragment.run {
            binding.profileMeOrganizatorVacancyInputText
                .setText(input.selectedVacancy?.title)
        }
}
