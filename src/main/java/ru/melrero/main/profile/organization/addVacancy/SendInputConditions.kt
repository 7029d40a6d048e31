/*
 * State transform that replaces an Input state's conditions with the given list; null or any other
 * state is returned untouched.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.vacancy.VacancyConditions

fun sendInputConditions(conditions: PersistentList<VacancyConditions>, state: Any?) =
        if (state is AddVacancyState.Input) state.inputConditions(conditions) else state
