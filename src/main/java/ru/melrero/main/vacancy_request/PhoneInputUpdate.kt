package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Holds one phone-mask result: whether the mask is filled, plus the extracted and formatted
 * values. These are applied together to an Input state.
 */
class PhoneInputUpdate(
    private val maskFilled: Boolean,
    private val extractedValue: String,
    private val formattedValue: String
) {

    /**
     * Если стейт является [VacancyRequestState.Input],
     * то передаём в него:
     * 1) отметку, что маска номера телефона заполнена.
     * 2) очищенное значение поля.
     * 3) форматированное значение поля.
     *
     */
    suspend operator fun invoke(state: VacancyRequestState): VacancyRequestState {
        return if (state is VacancyRequestState.Input)
            state.inputPhone(maskFilled, extractedValue, formattedValue)
        else
            state
    }
}
