/*
 * Once installed on a form, every validator reruns whenever its own control's value changes. A
 * validator that is listed as depending on other controls also reruns when those controls change,
 * but only while its own control shows an error. All collectors run in the form's coroutine scope.
 */
package ru.melrero.core.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.welsavia.kmm_form_validation.validation.control.ControlValidator
import ru.welsavia.kmm_form_validation.validation.form.FormValidationFeature
import ru.welsavia.kmm_form_validation.validation.form.FormValidator

object ValidateOnValueChanged : FormValidationFeature {
    override fun install(formValidator: FormValidator) {
        formValidator.validators.forEach { (_, validator) ->
            revalidateOnValueChanged(formValidator.coroutineScope, validator)
        }
    }

    private fun revalidateOnValueChanged(coroutineScope: CoroutineScope, validator: ControlValidator<*>) {
        val control = validator.control
        // drop(1) skips the first emission, so installing does not validate straight away.
        control.value.drop(1).onEach { _ ->
            validator.validate()
        }.launchIn(coroutineScope)
        val dependsOn = validator.dependsOn
        dependsOn.forEach { controlValidator ->
            controlValidator.value.drop(1).onEach { _ ->
                if (control.error.value != null) {
                    validator.validate()
                }
            }.launchIn(coroutineScope)
        }
    }
}
