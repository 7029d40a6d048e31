/*
 * Pushes every change of the education speciality field into the fragment's state, setting the
 * speciality of the education entry at index to the field's full text.
 */
package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.TextWatcher
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class EducationSpecialityInputWatcher(
    private val fragment: VacancyRequestFragment,
    private val index: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The update runs only on an Input state; any other state passes through untouched.
        fragment.state.agent.send {
            if (it is VacancyRequestState.Input) {
                it.inputEducationSpeciality(index, s.toString())
            } else {
                it
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to do
    }
}
