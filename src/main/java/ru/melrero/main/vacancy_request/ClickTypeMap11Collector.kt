/*
 * Replaces each received value with ForeignPassportIssueDate; ClickTypeMap11 passes it to upstream
 * collect.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Map from [ClickEvent] to [VacancyRequestFragment.ClickType.ForeignPassportIssueDate]
 */
class ClickTypeMap11Collector<T> (
    private val collector: FlowCollector<VacancyRequestFragment.ClickType>
): FlowCollector<T> {

    /**
     * T is unconstrained because value is never read.
     */
    override suspend fun emit(value: T) {
        collector.emit(VacancyRequestFragment.ClickType.ForeignPassportIssueDate)
    }
}
