/*
 * Adapts a collector of displayed states so it can collect any VacancyState stream, keeping only
 * Displaying values.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class DisplayingFilter(
    private val collector: FlowCollector<VacancyState.Displaying>
) : FlowCollector<VacancyState> {
    override suspend fun emit(value: VacancyState) {
        // All other states are dropped, not forwarded.
        if (value is VacancyState.Displaying)
            collector.emit(value)
    }
}
