/*
 * Exposes upstream click events as a ClickType flow: each collect call gives upstream a new
 * ClickTypeFlowCollector that wraps the downstream collector and receives every event.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.VacancyRequestFragment.ClickType

class ClickTypeFlow(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {
    override suspend fun collect(collector: FlowCollector<ClickType>) {
        upstream.collect(ClickTypeFlowCollector(collector))
    }
}
