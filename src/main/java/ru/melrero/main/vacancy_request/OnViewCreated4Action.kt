/*
 * Restricts what can be typed into the six social-network fields of the vacancy request form by
 * giving each field the input filters from SocialsValidation.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.core.validation.SocialsValidation
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class OnViewCreated4Action(
    private val fragment: VacancyRequestFragment
) {
    suspend operator fun
            invoke(input: VacancyRequestState.Input) {

        sequenceOf(
            fragment.binding.vacancyRequestFieldsSocialVk,
            fragment.binding.vacancyRequestFieldsSocialTelegram,
            fragment.binding.vacancyRequestFieldsSocialFacebook,
            fragment.binding.vacancyRequestFieldsSocialOk,
            fragment.binding.vacancyRequestFieldsSocialYoutube,
            fragment.binding.vacancyRequestFieldsSocialInstagram
        ).forEach {
            // Assigning replaces the field's whole filter array rather than adding to it, and each
            // field gets the result of its own call.
            it.filters = SocialsValidation.getInputFiltersForSocialEditText()
        }
    }
}
