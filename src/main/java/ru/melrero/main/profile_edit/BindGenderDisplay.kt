/*
 * Routes gender display values through GenderDisplayCollector into the fragment's field.
 */
package ru.melrero.main.profile_edit

internal suspend fun bindGenderDisplay(fragment: ProfileEditFragment) {
    fragment.viewModel.genderPickerControl.displayValue.collect(
        GenderDisplayCollector(fragment)
    )
}
