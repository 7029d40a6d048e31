/*
 * Turns a stream of filter states into choice flags; each collect starts a new collection of the
 * source through a ChoiceFlagCollector.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChoiceFlagFlow(
    private val source: Flow<VacanciesFilterState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ChoiceFlagCollector(collector))
    }
}
