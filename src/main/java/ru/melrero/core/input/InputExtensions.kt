/*
 * Adds validation rules and a two-way binding between a form InputControl and an Android text
 * field. The bind function feeds text edits, focus and the IME action into the control. It
 * collects the control's value, focus, scroll, error and enabled flows back into the views. Each
 * value write echoes back as a text change, so a shared last-written value stops that echo from
 * reaching the control.
 */
package ru.melrero.core.input

import android.text.InputFilter
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import common.library.android.widget.textChanges
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.welsavia.kmm_form_validation.control.InputControl
import ru.welsavia.kmm_form_validation.options.VisualTransformation
import ru.welsavia.kmm_form_validation.validation.control.InputValidatorBuilder
import ru.welsavia.kmm_form_validation.validation.control.PickerValidatorBuilder
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult
import ru.welsavia.kmm_form_validation.validation.control.isNotBlank as isNotBlankValidator

/**
 * With a length, any text at least that long passes, whitespace included; without one, the
 * library's blank check is used.
 */
fun InputValidatorBuilder.isNotBlank(
    length: Int? = null,
    message: StringDesc = "".desc()
) {
    if (length == null) {
        isNotBlankValidator(message)
    } else {
        validation {
            if (it.length >= length) ValidationResult.Valid
            else ValidationResult.Invalid(message)
        }
    }
}

/**
 * A null selection is invalid; any non-null value passes.
 */
fun <T> PickerValidatorBuilder<T>.isNotNull(
    message: StringDesc = "".desc()
) {
    validation {
        if (it == null) ValidationResult.Invalid(message)
        else ValidationResult.Valid
    }
}

/**
 * Every collector runs in scope, so the binding ends when that scope is cancelled.
 */
fun InputControl.bind(
    editText: EditText,
    textInputLayout: TextInputLayout,
    scope: CoroutineScope,
    nestedScrollView: NestedScrollView? = null,
    isPhone: Boolean = false,
    isInternational: Boolean = false,
    onImeActionDone: (() -> Unit)? = null,
    onInvalidate: (() -> Unit)? = null
) {
    // Hint animation stays off until the control first writes text into the field.
    textInputLayout.isHintAnimationEnabled = false

    // Holds the text this binding last wrote into the field, after phone formatting, so the text
    // listener can ignore its own echo.
    var lastFilteredValue: String? = null

    editText.textChanges()
        .onEach { sequence ->
            if (value.value != sequence?.toString() && lastFilteredValue != sequence?.toString()) {
                onValueChange(sequence?.toString() ?: "")
                onInvalidate?.invoke()
            }
        }
        .launchIn(scope)

    editText.setOnFocusChangeListener { _, hasFocus: Boolean -> onFocusChange(hasFocus) }

    hasFocus
        .onEach { hasFocus ->
            if (hasFocus) {
                editText.requestFocus()
            } else {
                editText.clearFocus()
            }
        }
        .launchIn(scope)

    scrollToItEvent
        .onEach {
            // Aims 300 pixels above the layout's top, measured in its parent's coordinates.
            nestedScrollView?.smoothScrollTo(0, textInputLayout.top - 300)
        }
        .launchIn(scope)

    value
        .onEach { value ->
            val filteredValue = if (isPhone) {
                val transformation: VisualTransformation
                if (isInternational) {
                    val mask = PhoneMaskManager.findMask(value)
                    // The length cap comes from the mask matching the current value, so it can
                    // change as the number is typed.
                    editText.filters = arrayOf(InputFilter.LengthFilter(mask.length))
                    transformation = PhoneNumberVisualTransformation
                } else {
                    editText.filters = arrayOf(InputFilter.LengthFilter(18))
                    transformation = RussianPhoneNumberVisualTransformation
                }

                transformation.filter(value).text
            } else {
                value
            }
            lastFilteredValue = filteredValue.toString()

            // Writing only when the field differs avoids resetting the cursor on each emission;
            // after a write, the cursor moves to the end.
            if (editText.text.toString() != filteredValue) {
                editText.setText(filteredValue)
                editText.setSelection(filteredValue.length)
                textInputLayout.isHintAnimationEnabled = true
            }
        }
        .launchIn(scope)

    // A null error clears the layout's error; otherwise the text is resolved with the layout's
    // context.
    error
        .onEach { stringDesc -> textInputLayout.error = stringDesc?.toString(textInputLayout.context) }
        .launchIn(scope)

    enabled.onEach { editText.isEnabled = it }.launchIn(scope)

    if (onImeActionDone != null) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == editText.imeOptions) {
                onImeActionDone()
                true
            } else {
                false
            }
        }
    }
}
