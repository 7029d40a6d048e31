/*
 * Forwards to the wrapped collector only VacancyState.Idle values and silently drops all others.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class IdleCollector<T>(
    private val collector: FlowCollector<VacancyState.Idle>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is VacancyState.Idle) {
            collector.emit(value)
        }
    }
}
