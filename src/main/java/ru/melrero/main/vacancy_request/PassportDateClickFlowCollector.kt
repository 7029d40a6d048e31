/*
 * Maps every ClickEvent to ClickType.PassportDate, ignoring the event's contents, so each upstream
 * click yields exactly one downstream emission.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PassportDateClickFlowCollector(
    private val collector: FlowCollector<VacancyRequestFragment.ClickType>
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        collector.emit(VacancyRequestFragment.ClickType.PassportDate)
    }
}
