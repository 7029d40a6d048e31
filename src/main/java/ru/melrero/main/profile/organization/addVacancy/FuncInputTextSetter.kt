/*
 * Writes the given string into the fragment's function input field through its view binding.
 */
package ru.melrero.main.profile.organization.addVacancy

private class FuncInputTextSetter(
    private val fragment: AddVacancyFragment
) {
    suspend operator fun invoke(string: String) =
        fragment.run {
            binding.profileMeOrganizatorFuncInputText
                .setText(string)
        }
}
