/*
 * Emits ClickType.TypeOfEmployment once for every upstream click event and drops the event data,
 * so each tap on the source becomes one value.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.VacancyRequestFragment.ClickType

class TypeOfEmploymentFlow(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {
    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // If upstream completes without clicks, nothing is emitted, and the collect call returns
        // when upstream finishes.
        upstream.collect { event: ClickEvent ->
            collector.emit(ClickType.TypeOfEmployment)
        }
    }
}
