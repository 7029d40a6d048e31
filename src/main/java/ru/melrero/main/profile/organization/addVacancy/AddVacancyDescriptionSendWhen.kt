/*
 * Returns an Input state updated with the edited text, converted to String; a null Editable passes
 * null, and other states return as is.
 */
package ru.melrero.main.profile.organization.addVacancy

import android.text.Editable

@Suppress("FunctionName")
fun sendWhenDescription(
    state: Any?,
    description: Editable?
) = when (state) {
    is AddVacancyState.Input -> state.inputDescription(description?.toString())
    else -> state
}
