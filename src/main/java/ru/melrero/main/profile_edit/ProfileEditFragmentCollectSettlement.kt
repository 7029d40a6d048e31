/*
 * Mirrors the settlement picker's display value into the contacts settlement field while
 * collecting.
 */
package ru.melrero.main.profile_edit

import ru.melrero.core.validation.Ui

internal suspend fun ProfileEditFragment.collectSettlementDisplay() {
    viewModel.settlementPickerControl.displayValue.collect {
        // Unlike the country field, a null value passes null to setText, so no fallback label is
        // shown.
        binding.profileEditContactsSettlement.setText(
            it?.toString(
                requireContext()
            )
        )
        with(Ui) {
            binding.profileEditContactsSettlementContainer.makeDefault(binding.profileEditContactsSettlement, true)
        }
    }
}
