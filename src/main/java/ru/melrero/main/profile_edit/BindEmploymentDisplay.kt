/*
 * Collects employment-type display values into the fragment's field through
 * EmploymentDisplayCollector.
 */
package ru.melrero.main.profile_edit

internal suspend fun bindEmploymentDisplay(fragment: ProfileEditFragment) {
    fragment.viewModel.typeOfEmploymentPickerControl.displayValue.collect(
        EmploymentDisplayCollector(fragment)
    )
}
