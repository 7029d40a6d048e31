package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Emits a [VacancyRequestFragment.ClickType] for each value of the given [Flow]
 */
class ClickTypeMap2 (
    private val upstream: Flow<ClickEvent>
): Flow<VacancyRequestFragment.ClickType> {
    /**
     * Mapping runs in the upstream's coroutine, and each upstream event sends exactly one
     * ActualAddress downstream.
     */
    override suspend fun collect(collector: FlowCollector<VacancyRequestFragment.ClickType>) {
        upstream.collect(ClickTypeMap2Collector(collector))
    }
}
