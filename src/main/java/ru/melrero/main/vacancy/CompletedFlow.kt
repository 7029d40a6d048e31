/*
 * Narrows a stream of vacancy states to only the Completed ones, dropping every other state as it
 * is collected and keeping their order.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class CompletedFlow(
    private val flow: Flow<VacancyState>
) : Flow<VacancyState.Completed> {

    override suspend fun collect(collector: FlowCollector<VacancyState.Completed>) {
        flow.collect { state ->
            if (state is VacancyState.Completed) {
                collector.emit(state)
            }
        }
    }

}
