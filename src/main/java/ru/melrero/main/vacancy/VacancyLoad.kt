/*
 * Starts loading the vacancy by id with the fragment's accountManager when the state is Idle, and
 * otherwise returns the state unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.domain.VacancyId
import ru.melrero.main.vacancy.states.VacancyState

internal fun VacancyFragment.loadIfIdle(id: VacancyId, state: VacancyState?) = state.let {
    when (it) {
        is VacancyState.Idle -> it.load(id, accountManager)
        else -> it
    }
}
