/*
 * Replaces each received value with ForeignPassportExpirationDate; ClickTypeMap12 passes it to
 * upstream collect.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Map from [ClickEvent] to [VacancyRequestFragment.ClickType.ForeignPassportExpirationDate]
 */
class ClickTypeMap12Collector<T> (
    private val collector: FlowCollector<VacancyRequestFragment.ClickType>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Exceptions thrown downstream propagate back through the upstream collect call.
        collector.emit(VacancyRequestFragment.ClickType.ForeignPassportExpirationDate)
    }
}
