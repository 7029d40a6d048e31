/*
 * Collects the current country picker flow into a CountryPickerCollector, suspending until
 * collection ends.
 */
package ru.melrero.main.profile_edit

internal suspend fun ProfileEditFragment.collectCountryPicker() {
    viewModel.countryPickerControl.value.collect(CountryPickerCollector(this))
}
