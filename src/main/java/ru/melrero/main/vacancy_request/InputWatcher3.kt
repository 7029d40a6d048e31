/*
 * Sends each edit of a text field to the fragment's state agent as a lambda that applies
 * JobPostInputSender for this watcher's index.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

import android.text.Editable
import android.text.TextWatcher

internal class InputWatcher3(
    private val fragment: VacancyRequestFragment,
    private val index: Int
): TextWatcher{
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(text: Editable?) {
        // The cast fails at run time unless the sender's result is a VacancyRequestState.
        fragment.state.agent.send { JobPostInputSender(index, text)(it) as VacancyRequestState }
    }
}
