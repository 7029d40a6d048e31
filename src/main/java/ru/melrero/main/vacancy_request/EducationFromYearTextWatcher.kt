/*
 * Clears the error look of the education from-year field once the field holds any text, by calling
 * Ui's makeDefault on its container with the field.
 */
package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.TextWatcher
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.LayoutProfileEditEducationBinding

class EducationFromYearTextWatcher(
    private val binding: LayoutProfileEditEducationBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null or empty text leaves the field's current look as it is.
        if ((s?.length ?: 0) != 0) {
            with(Ui) { binding.profileEditEducationFromYearContainer.makeDefault(binding.profileEditEducationFromYear) }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to do
    }
}
