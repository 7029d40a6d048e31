/*
 * Returns refresh() for a VacancyState.Displaying receiver; any other receiver comes back
 * unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

suspend fun Any.refreshDisplayingOnSend5(): Any {
    return if (this is VacancyState.Displaying) {
        refresh()
    } else {
        this
    }
}
