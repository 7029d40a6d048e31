/*
 * Applies a phone field's validation result to the fragment's phone input container, choosing one
 * of two Ui treatments on each call.
 */
package ru.melrero.main.vacancy_request

import com.google.i18n.phonenumbers.Phonenumber

import common.library.android.input.InputField

import ru.melrero.core.validation.Ui

private class PhoneFieldValidationUi(private val fragment: VacancyRequestFragment) :
    suspend (InputField<Phonenumber.PhoneNumber>) -> Unit {
    override suspend fun invoke(field: InputField<Phonenumber.PhoneNumber>) {
        if (field is InputField.NonEmpty.Invalid) {
            // The error text is resolved with requireContext, so this must run while the fragment
            // is attached; empty and valid fields take the else branch.
            with(Ui) { fragment.binding.vacancyRequestFieldsPhoneInputContainer.makeAccent(fragment.binding.vacancyRequestFieldsPhone, field.error.asString(fragment.requireContext())) }
        } else {
            with(Ui) { fragment.binding.vacancyRequestFieldsPhoneInputContainer.makeDefault(fragment.binding.vacancyRequestFieldsPhone) }
        }
    }
}
