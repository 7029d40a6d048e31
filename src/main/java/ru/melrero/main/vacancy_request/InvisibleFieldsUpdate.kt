/*
 * Copies the fragment's current list of hidden fields into an Input state as a persistent list
 * when invoked, and any other state passes through unchanged.
 */
package ru.melrero.main.vacancy_request

import kotlinx.collections.immutable.toPersistentList
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Класс используется для обновления списка скрытых полей
 *
 */
class InvisibleFieldsUpdate(
    private val fragment: VacancyRequestFragment
) {

    suspend operator fun invoke(state: VacancyRequestState): VacancyRequestState {
        return if (state is VacancyRequestState.Input)
            state.inputInvisibleFields(fragment.invisibleFields.toPersistentList())
        else
            state
    }

}
