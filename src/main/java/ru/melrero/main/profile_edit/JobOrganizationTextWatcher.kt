package ru.melrero.main.profile_edit

import android.text.Editable
import android.text.TextWatcher

/**
 * Forwards each finished edit of the job-organization text to the view model under the job index
 * fixed at construction; the before- and on-change callbacks do nothing.
 */
internal class JobOrganizationTextWatcher(
    private val fragment: ProfileEditFragment,
    private val index: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.inputJobOrganization(index, s.toString())
    }

}
