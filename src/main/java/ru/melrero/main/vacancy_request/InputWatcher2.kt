/*
 * After each edit, sends an InputSendAction2 carrying this field's index and text to the
 * fragment's state agent.
 */
package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.TextWatcher

internal class InputWatcher2(
    private val fragment: VacancyRequestFragment,
    private val index: Int
): TextWatcher{
   override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(text: Editable?) {
        // The action reads the Editable only when the agent runs it, and a null Editable becomes
        // the text "null".
        fragment.state.agent.send(InputSendAction2(index, text))
    }
}
