/*
 * State transform that replaces an Input state's functions with the given list; null or any other
 * state is returned untouched.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.vacancy.VacancyFunctionality

fun sendInputFunctions(functions: PersistentList<VacancyFunctionality>, state: Any?) =
        if (state is AddVacancyState.Input) state.inputFunctions(functions) else state
