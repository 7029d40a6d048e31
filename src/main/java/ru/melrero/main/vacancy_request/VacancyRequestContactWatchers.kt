package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlinx.coroutines.launch
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.LayoutVacancyRequestFieldsContactItemBinding
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Sends the contact person's name at [index] to the state after every change.
 */
internal class NameAfterTextChanged(
    private val fragment: VacancyRequestFragment,
    private val index: Int,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {
        fragment.state.agent.send {
            if (it is VacancyRequestState.Input) it.inputContactName(text.toString(), index) else it
        }
    }
}

/**
 * Sends the contact person's SNILS at [index] to the state after every change.
 */
internal class SnilsAfterTextChanged(
    private val fragment: VacancyRequestFragment,
    private val index: Int,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {
        fragment.state.agent.send {
            if (it is VacancyRequestState.Input) it.inputContactSnils(text.toString(), index) else it
        }
    }
}

/**
 * Sends the contact person's phone at [index] to the state as it is shown, and clears the error
 * look of the phone input.
 */
internal class PhoneValueListener(
    private val fragment: VacancyRequestFragment,
    private val binding: LayoutVacancyRequestFieldsContactItemBinding,
    private val index: Int,
) : MaskedTextChangedListener.ValueListener {
    override fun onTextChanged(
        maskFilled: Boolean,
        extractedValue: String,
        formattedValue: String,
        tailPlaceholder: String
    ) {
        with(Ui) { binding.vacancyRequestFieldsContactPhoneContainer.makeDefault(binding.vacancyRequestFieldsContactPhone) }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.state.agent.send {
                if (it is VacancyRequestState.Input) it.inputContactTelephone(formattedValue, index) else it
            }
        }
    }
}
