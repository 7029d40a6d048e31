/*
 * Narrows an upstream of any type to Displaying vacancy states, forwarding them typed as
 * Displaying and dropping all other values.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class DisplayingStateFlowCollector<T>(
    private val collector: FlowCollector<VacancyState.Displaying>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyState.Displaying) {
            collector.emit(value)
        }
    }
}
