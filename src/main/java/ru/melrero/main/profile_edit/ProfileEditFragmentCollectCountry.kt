/*
 * Mirrors the country picker's display value into the contacts country field for as long as
 * collection runs.
 */
package ru.melrero.main.profile_edit

import ru.melrero.core.validation.Ui

internal suspend fun ProfileEditFragment.collectCountryDisplay() {
    viewModel.countryPickerControl.displayValue.collect {
        // A null value shows a fixed fallback label instead.
        binding.profileEditContactsCountry.setText(it?.toString(requireContext()) ?: "Россия")
        with(Ui) {
            binding.profileEditContactsCountryContainer.makeDefault(binding.profileEditContactsCountry, true)
        }
    }
}
