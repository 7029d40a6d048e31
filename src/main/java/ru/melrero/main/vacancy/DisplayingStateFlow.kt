package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Narrows the vacancy state stream to Displaying states and drops every other state. Null and
 * other states are dropped, so null never actually comes out.
 */
class DisplayingStateFlow(
    private val upstream: Flow<VacancyState?>
) : Flow<VacancyState.Displaying?> {

    override suspend fun collect(collector: FlowCollector<VacancyState.Displaying?>) {
        upstream.collect(DisplayingStateCollector(collector))
    }
}
