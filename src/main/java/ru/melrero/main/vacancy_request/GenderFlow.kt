/*
 * Reports each upstream click as ClickType.Gender, with no other data, so downstream can tell
 * which field the tap came from.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.VacancyRequestFragment.ClickType

class GenderFlow(
    private val upstream: Flow<ClickEvent>
) : Flow<ClickType> {
    override suspend fun collect(collector: FlowCollector<ClickType>) {
        // Each event is emitted in order, and the next upstream event waits until downstream has
        // finished with the current one.
        upstream.collect { event: ClickEvent ->
            collector.emit(ClickType.Gender)
        }
    }
}
