/*
 * Replaces each received value with Organization; ClickTypeMap3 passes it to upstream collect.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Map from [ClickEvent] to [VacancyRequestFragment.ClickType.Organization]
 */
class ClickTypeMap3Collector<T> (
    private val collector: FlowCollector<VacancyRequestFragment.ClickType>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Keeps no state, so the output depends on nothing but this constant.
        collector.emit(VacancyRequestFragment.ClickType.Organization)
    }
}
