package ru.melrero.main.vacancy_request

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import ru.melrero.core.validation.Ui

/**
 * Класс является наблюдателем на поле ввода текста.
 *
 * Используется для очистки ошибок валидации во время ввода.
 *
 */
class InputTextWatcher(
    private val validationContainer: TextInputLayout,
    private val inputView: EditText,
): TextWatcher {

    /**
     * Every edit resets the error display, even one that empties the field. CustomInputTextWatcher
     * does this only for non-empty input.
     */
    override fun afterTextChanged(s: Editable?) {
        with(Ui) { validationContainer.makeDefault(inputView) }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

}
