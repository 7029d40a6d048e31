/*
 * Replaces the filters on profileEditSocialsVk and profileEditSocialsOk with what
 * getInputFiltersForSocialEditText returns, calling it once per field, so any filters set before
 * are discarded.
 */
package ru.melrero.main.profile_edit.organization

import ru.melrero.core.validation.SocialsValidation

internal class SocialsFilterSetter(private val fragment: ProfileOrganizationEditFragment) {

    suspend operator fun invoke(input: ProfileOrganizationEditState.Input) {
        sequenceOf(
            fragment.binding.profileEditSocialsVk,
            fragment.binding.profileEditSocialsOk
        ).forEach { editText ->
            editText.filters = SocialsValidation.getInputFiltersForSocialEditText()
        }
    }

}
