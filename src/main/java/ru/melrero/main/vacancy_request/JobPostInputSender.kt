/*
 * Turns a job post edit into a state transform: given an Input state, it returns the result of
 * writing the editable's text at the captured index.
 */
package ru.melrero.main.vacancy_request

import android.text.Editable
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class JobPostInputSender(
    private val index: Int,
    private val editable: Editable?,
) {

    // States other than Input pass through unchanged.
    suspend operator fun invoke(inputState: Any?): Any? =
        if (inputState is VacancyRequestState.Input) {
            inputState.inputJobPost(index, "$editable")
        } else {
            inputState
        }
}
