package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.VacancyRequestFragment.ClickType

/**
 * Map from a click to [ClickType.ContactSelectType], the one click type that no other mapper of
 * this screen emits.
 */
class ClickTypeFlowCollector<T>(
    private val collector: FlowCollector<ClickType>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(ClickType.ContactSelectType)
    }
}
