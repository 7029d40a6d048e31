/*
 * Returns refresh() for a VacancyState.Displaying receiver; any other receiver comes back
 * unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

suspend fun Any.refreshDisplayingOnSend(): Any {
    return if (this is VacancyState.Displaying) {
        refresh()
    } else {
        this
    }
}
