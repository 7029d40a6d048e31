// Replacement written for this project from its callers: validation of a whole form and its features.
package ru.welsavia.kmm_form_validation.validation.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.welsavia.kmm_form_validation.control.InputControl
import ru.welsavia.kmm_form_validation.control.PickerControl
import ru.welsavia.kmm_form_validation.control.UIControl
import ru.welsavia.kmm_form_validation.validation.control.ControlValidator
import ru.welsavia.kmm_form_validation.validation.control.InputValidatorBuilder
import ru.welsavia.kmm_form_validation.validation.control.PickerValidatorBuilder
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult

/**
 * Something that runs validation by itself once installed on a form, e.g. when a field loses focus.
 */
interface FormValidationFeature {
    fun install(formValidator: FormValidator)
}

class FormValidator internal constructor(
    val coroutineScope: CoroutineScope,
    val validators: Map<UIControl<*>, ControlValidator<*>>,
    features: List<FormValidationFeature>,
) {
    init {
        features.forEach { it.install(this) }
    }

    /** Checks every control, in the order they were added; with isDisplayMessage the controls show their errors. */
    fun validate(isDisplayMessage: Boolean = true) =
        FormValidationResult(validators.mapValues { (_, validator) -> validator.validate(isDisplayMessage) })
}

class FormValidationResult internal constructor(val controlResults: Map<UIControl<*>, ValidationResult>) {
    val isValid: Boolean get() = controlResults.values.all { it is ValidationResult.Valid }
    val isInvalid: Boolean get() = !isValid
}

class FormValidatorBuilder internal constructor() {
    var features: List<FormValidationFeature> = emptyList()
    internal val validators = LinkedHashMap<UIControl<*>, ControlValidator<*>>()

    /** With required false, an empty value is valid without checking the rules. */
    fun input(control: InputControl, required: Boolean = true, rules: InputValidatorBuilder.() -> Unit) {
        val builder = InputValidatorBuilder().apply(rules)
        validators[control] = ControlValidator(control, { value ->
            if (!required && value.isEmpty()) ValidationResult.Valid else builder.check(value)
        })
    }

    fun <T> picker(control: PickerControl<T>, rules: PickerValidatorBuilder<T>.() -> Unit) {
        val builder = PickerValidatorBuilder<T>().apply(rules)
        validators[control] = ControlValidator(control, builder::check)
    }
}

fun formValidator(coroutineScope: CoroutineScope, build: FormValidatorBuilder.() -> Unit): FormValidator {
    val builder = FormValidatorBuilder().apply(build)
    return FormValidator(coroutineScope, builder.validators, builder.features)
}

/**
 * Validates a text field, showing its error, each time it loses focus.
 */
object ValidateOnFocusLost : FormValidationFeature {
    override fun install(formValidator: FormValidator) {
        formValidator.validators.forEach { (control, validator) ->
            if (control is InputControl) {
                control.hasFocus.drop(1).filter { !it }.onEach { validator.validate() }.launchIn(formValidator.coroutineScope)
            }
        }
    }
}
