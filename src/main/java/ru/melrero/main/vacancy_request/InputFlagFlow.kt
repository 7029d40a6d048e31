/*
 * Exposes a VacancyRequestState flow as a Boolean flow, emitting true for each Input state and
 * false for any other.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class InputFlagFlow(
    private val upstream: Flow<VacancyRequestState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InputFlagCollector(collector))
    }
}
