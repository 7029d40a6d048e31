/*
 * Adapts a click-event flow into a flow of ClickType.PassportDate values; each collect wraps the
 * downstream collector and collects the source through that wrapper.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassportDateClickFlow(private val source: Flow<ClickEvent>) : Flow<VacancyRequestFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestFragment.ClickType>) {
        source.collect(PassportDateClickFlowCollector(collector))
    }
}
