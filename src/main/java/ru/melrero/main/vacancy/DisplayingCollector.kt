/*
 * Forwards to the wrapped collector only values that are VacancyState.Displaying and silently
 * drops every other value.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class DisplayingCollector<T>(
    private val collector: FlowCollector<VacancyState.Displaying>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is VacancyState.Displaying) {
            collector.emit(value)
        }
    }
}
