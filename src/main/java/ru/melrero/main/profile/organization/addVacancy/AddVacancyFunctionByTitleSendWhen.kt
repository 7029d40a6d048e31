package ru.melrero.main.profile.organization.addVacancy

/**
 * With duplicate titles the first match wins; a null function list also clears.
 */
@Suppress("FunctionName")
fun sendWhenFunctionTitle(state: Any?, title: String) = when (state) {
    // An unknown title clears the selected function
    is AddVacancyState.Input -> state.inputSelectedFunction(state.functions?.firstOrNull { it.title == title })
    else -> state
}
