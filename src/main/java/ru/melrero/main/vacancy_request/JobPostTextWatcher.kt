/*
 * When text appears in the job post field, its container is passed to Ui's makeDefault together
 * with the field; clearing the field does nothing.
 */
package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.TextWatcher
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.LayoutProfileEditJobBinding

class JobPostTextWatcher(
    private val binding: LayoutProfileEditJobBinding,
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(text: Editable?) {
        if (text != null && text.isNotEmpty()) {
            // with(Ui) puts Ui's member extension makeDefault in scope for the container.
            with(Ui) {
                binding.profileEditJobPostContainer.makeDefault(
                    binding.profileEditJobPost
                )
            }
        }
    }
}
