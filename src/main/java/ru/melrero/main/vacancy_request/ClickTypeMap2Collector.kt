/*
 * Replaces each received value with ActualAddress; ClickTypeMap2 passes it to upstream collect.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Map from [ClickEvent] to [VacancyRequestFragment.ClickType.ActualAddress]
 */
class ClickTypeMap2Collector<T> (
    private val collector: FlowCollector<VacancyRequestFragment.ClickType>
): FlowCollector<T> {

    /**
     * Emits exactly once per upstream value, with nothing filtered.
     */
    override suspend fun emit(value: T) {
        collector.emit(VacancyRequestFragment.ClickType.ActualAddress)
    }
}
