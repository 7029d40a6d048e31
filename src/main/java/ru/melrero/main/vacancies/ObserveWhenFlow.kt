/*
 * Provides flows that hand collection on to an upstream flow through a wrapping collector; the
 * idle variant passes on only idle filter states.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow<T>(
    private val flow: Flow<Any?>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(ObserveWhenCollector(collector))
    }
}

private class ObserveWhenIdleFlow(
    private val source: Flow<VacanciesFilterState>
) : Flow<VacanciesFilterState> {
    override suspend fun collect(collector: FlowCollector<VacanciesFilterState>) {
        // Each collect subscribes to the source again; non-idle states are dropped, not buffered.
        source.collect(ObserveWhenIdleCollector(collector))
    }

}
