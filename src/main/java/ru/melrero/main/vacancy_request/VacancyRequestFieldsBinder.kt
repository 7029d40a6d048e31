/*
 * Copies the values held in a VacancyRequestState.Input into the matching text fields of the
 * fragment's view binding, one block per field. Each field is written only while it lacks focus,
 * so a state update arriving while the user types neither overwrites their input nor moves the
 * cursor. Every value is read with tryGetData().orNull(), so a field whose state holds no data is
 * given null text rather than causing a failure. The binder keeps no state of its own and reads
 * fragment.binding on every check. bind therefore has to run only while that binding is available.
 */
package ru.melrero.main.vacancy_request

import common.library.core.phone_number.formatE164

import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Holds only the fragment reference. All view access goes through it at call time, so one binder
 * can serve repeated bind calls.
 */
internal class VacancyRequestFieldsBinder(
    private val fragment: VacancyRequestFragment
) {

    // Fields the user is currently editing keep their text.
    fun bind(input: VacancyRequestState.Input) {
        // A focused field is skipped entirely. Its text can differ from the state until a later
        // bind runs after focus has left it.
        if (!fragment.binding.vacancyRequestFieldsPersonNameName.isFocused) {
            // When the state holds no data, orNull yields null and that null is what setText
            // receives.
            fragment.binding.vacancyRequestFieldsPersonNameName.setText(
                input.personName.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsPersonNameSurname.isFocused) {
            fragment.binding.vacancyRequestFieldsPersonNameSurname.setText(
                input.personSurname.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsPhone.isFocused) {
            // The phone is held as a value that formatE164 turns into text. The safe call means
            // formatting runs only when data is present; otherwise setText gets null.
            fragment.binding.vacancyRequestFieldsPhone.setText(
                input.phone.tryGetData().orNull()?.formatE164())
        }
        if (!fragment.binding.vacancyRequestFieldsSocialVk.isFocused) {
            fragment.binding.vacancyRequestFieldsSocialVk.setText(input.vk.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsSocialTelegram.isFocused) {
            fragment.binding.vacancyRequestFieldsSocialTelegram.setText(
                input.telegram.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsSocialFacebook.isFocused) {
            fragment.binding.vacancyRequestFieldsSocialFacebook.setText(
                input.facebook.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsSocialOk.isFocused) {
            fragment.binding.vacancyRequestFieldsSocialOk.setText(input.ok.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsSocialYoutube.isFocused) {
            fragment.binding.vacancyRequestFieldsSocialYoutube.setText(
                input.youtube.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsSocialInstagram.isFocused) {
            fragment.binding.vacancyRequestFieldsSocialInstagram.setText(
                input.instagram.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsMotivationLetter.isFocused) {
            // The motivation letter follows the same focus rule as the short fields, so a long
            // edit in progress is never replaced.
            fragment.binding.vacancyRequestFieldsMotivationLetter.setText(
                input.motivationLetter.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsPassportNumber.isFocused) {
            fragment.binding.vacancyRequestFieldsPassportNumber.setText(
                input.passportNumber.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsPassportSeries.isFocused) {
            fragment.binding.vacancyRequestFieldsPassportSeries.setText(
                input.passportSeries.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsPassportOrganization.isFocused) {
            fragment.binding.vacancyRequestFieldsPassportOrganization.setText(
                input.passportOrganizationName.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsPassportOrganizationCode.isFocused) {
            fragment.binding.vacancyRequestFieldsPassportOrganizationCode.setText(
                input.passportOrganizationCode.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsPassportBirthPlace.isFocused) {
            fragment.binding.vacancyRequestFieldsPassportBirthPlace.setText(
                input.birthPlace.tryGetData().orNull())
        }
        // The foreign-document fields are handled like the domestic ones. No block here reads
        // another field's text or state.
        if (!fragment.binding.vacancyRequestFieldsForeignPassportNumber.isFocused) {
            fragment.binding.vacancyRequestFieldsForeignPassportNumber.setText(
                input.foreignPassportNumber.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsForeignPassportBirthplace.isFocused) {
            fragment.binding.vacancyRequestFieldsForeignPassportBirthplace.setText(
                input.foreignPassportBirthplace.tryGetData().orNull())
        }
        if (!fragment.binding.vacancyRequestFieldsForeignAddress.isFocused) {
            fragment.binding.vacancyRequestFieldsForeignAddress.setText(
                input.foreignAddress.tryGetData().orNull())
        }
    }
}
