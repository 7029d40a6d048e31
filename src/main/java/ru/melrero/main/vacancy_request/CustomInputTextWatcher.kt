/*
 * Keeps a custom request field's input in sync with the screen state. After each edit it hides the
 * validation error if the text is non-empty, then hands the whole text, tagged with the field id,
 * to the fragment's state agent. The field type decides whether the text goes in as a text value
 * or an integer value. The state changes only while it is Input.
 */
package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import common.library.core.contract.unreachable
import ru.melrero.core.validation.Ui
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Класс используется как наблюдатель на поле ввода пользовательского поля заявки [VacancyRequestField].
 * В отличие от [InputTextWatcher]:
 * 1) сбрасывает отображение ошибки валидации только при непустом вводе
 * 2) передаёт введённое значение в стейт фрагмента [VacancyRequestFragment]
 * в зависимости от типа поля.
 *
 */
class CustomInputTextWatcher(
    private val validationContainer: TextInputLayout?,
    private val inputView: EditText,
    private val field: VacancyRequestField,
    private val fragment: VacancyRequestFragment
): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // If the text is null or empty, any error already shown stays visible. If there is no
        // container, this step is skipped.
        if (s?.isNotEmpty() == true && validationContainer != null)
            with(Ui) { validationContainer.makeDefault(inputView) }
        when (field.type) {
            VacancyRequestFieldType.Text -> {
                // Each send passes a transform of the current state, and any state other than
                // Input comes back unchanged.
                fragment.state.agent.send { state ->
                    if (state is VacancyRequestState.Input)
                        state.inputTextType(s.toString(), field.id)
                    else
                        state
                }
            }
            VacancyRequestFieldType.Integer -> {
                fragment.state.agent.send { state ->
                    if (state is VacancyRequestState.Input)
                        state.inputIntegerType(s.toString(), field.id)
                    else
                        state
                }
            }
            else -> unreachable()
        }

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

}
