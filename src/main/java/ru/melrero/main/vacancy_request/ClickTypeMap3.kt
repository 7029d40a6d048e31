package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Emits a [VacancyRequestFragment.ClickType] for each value of the given [Flow]
 */
class ClickTypeMap3 (
    private val upstream: Flow<ClickEvent>
): Flow<VacancyRequestFragment.ClickType> {
    /**
     * This flow completes exactly when upstream completes, because it adds no terminal events of
     * its own.
     */
    override suspend fun collect(collector: FlowCollector<VacancyRequestFragment.ClickType>) {
        upstream.collect(ClickTypeMap3Collector(collector))
    }
}
