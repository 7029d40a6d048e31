/*
 * Fills the variant input from an Input state. It first resets the input layout through Ui's
 * makeDefault, then writes the selected variant's title.
 */
package ru.melrero.main.profile.organization.addVariant

import ru.melrero.core.validation.Ui

internal class ProfileAddVariantInputBinder(
    private val fragment: AddVariantFragment
) {

    suspend fun bind(input: AddVariantState.Input) {
        with(Ui) {
            fragment.binding.profileMeOrganizatorVariantInput.makeDefault(
                fragment.binding.profileMeOrganizatorVariantInputText
            )
        }
        // With no selected variant, null is passed to setText.
        fragment.binding.profileMeOrganizatorVariantInputText.setText(
            input.selectedVariant?.title
        )
    }
}
