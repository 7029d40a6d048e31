/*
 * Refreshes a displaying state and returns any other state unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

internal fun VacancyState.sendWhenDisplaying(): VacancyState =
    when (this) {
        is VacancyState.Displaying -> refresh()
        else -> this
    }
