package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Emits a [VacancyRequestFragment.ClickType] for each value of the given [Flow]
 */
class ClickTypeMap10 (
    private val upstream: Flow<ClickEvent>
): Flow<VacancyRequestFragment.ClickType> {
    /**
     * Each collect call starts a new upstream collection, and an empty upstream emits nothing
     * downstream.
     */
    override suspend fun collect(collector: FlowCollector<VacancyRequestFragment.ClickType>) {
        upstream.collect(ClickTypeMap10Collector(collector))
    }
}
