/*
 * Replaces each received value with PassportRegistrationAddress; ClickTypeMap10 passes it to
 * upstream collect.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Map from [ClickEvent] to [VacancyRequestFragment.ClickType.PassportRegistrationAddress]
 */
class ClickTypeMap10Collector<T> (
    private val collector: FlowCollector<VacancyRequestFragment.ClickType>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Suspends until downstream handles it; repeated clicks emit repeatedly.
        collector.emit(VacancyRequestFragment.ClickType.PassportRegistrationAddress)
    }
}
