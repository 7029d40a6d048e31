/*
 * Updates the add-vacancy form for each Input state: with a function selected it hides the warning
 * and shows the task-add control, otherwise the reverse. The branch result then enables or
 * disables the vacancy and volunteer-count fields.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.gone
import common.library.android.widget.visible
import kotlinx.coroutines.CoroutineScope

private class AddVacancyInputHandler(
    private val scope: CoroutineScope,
    private val fragment: AddVacancyFragment
) {

    suspend fun handle(input: AddVacancyState.Input) {
        // Vacancy and volunteer count inputs are editable only once a function is selected
        val vacancyMutator = input.selectedFunction?.let {
            fragment.binding.profileMeOrganizatorInfoFuncWarning.gone()
            fragment.binding.profileMeOrganizatorTaskAdd.visible()
            // The let block always yields true, so the run branch is taken only when
            // selectedFunction is null.
            true
        } ?: run {
            fragment.binding.profileMeOrganizatorInfoFuncWarning.visible()
            fragment.binding.profileMeOrganizatorTaskAdd.gone()
            false
        }

        fragment.binding.profileMeOrganizatorVacancyInput.isEnabled = vacancyMutator
        fragment.binding.profileMeOrganizatorVolunteerCountInput.isEnabled = vacancyMutator
    }
}
