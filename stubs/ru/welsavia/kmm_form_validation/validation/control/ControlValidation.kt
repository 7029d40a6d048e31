// Replacement written for this project from its callers: validation rules of one control and their result.
package ru.welsavia.kmm_form_validation.validation.control

import dev.icerock.moko.resources.desc.StringDesc
import ru.welsavia.kmm_form_validation.control.UIControl

sealed interface ValidationResult {
    object Valid : ValidationResult

    data class Invalid(val errorMessage: StringDesc) : ValidationResult
}

/**
 * Checks control's value; dependsOn are controls whose changes may change the result.
 */
class ControlValidator<T> internal constructor(
    val control: UIControl<T>,
    private val check: (T) -> ValidationResult,
    val dependsOn: List<UIControl<*>> = emptyList(),
) {
    /** The result for the current value; with displayResult the control shows its error (or none). */
    fun validate(displayResult: Boolean = true): ValidationResult {
        val result = check(control.value.value)
        if (displayResult) control.mutableError.value = (result as? ValidationResult.Invalid)?.errorMessage
        return result
    }
}

/**
 * Collects the rules of a control; a value is valid when every rule passes, and the first failing rule tells why.
 */
abstract class ValidatorBuilder<T> internal constructor() {
    private val validations = mutableListOf<(T) -> ValidationResult>()

    fun validation(rule: (T) -> ValidationResult) {
        validations += rule
    }

    internal fun check(value: T): ValidationResult =
        validations.asSequence().map { it(value) }.firstOrNull { it is ValidationResult.Invalid } ?: ValidationResult.Valid
}

class InputValidatorBuilder internal constructor() : ValidatorBuilder<String>()

class PickerValidatorBuilder<T> internal constructor() : ValidatorBuilder<T>()

/** Text that is empty or only whitespace is invalid. */
fun InputValidatorBuilder.isNotBlank(errorMessage: StringDesc) = validation {
    if (it.isBlank()) ValidationResult.Invalid(errorMessage) else ValidationResult.Valid
}
