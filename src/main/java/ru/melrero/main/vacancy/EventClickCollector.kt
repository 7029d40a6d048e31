/*
 * Maps every incoming click event to ClickType.Event and forwards it downstream, discarding the
 * event's own content.
 */
package ru.melrero.main.vacancy

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventClickCollector(
    private val downstream: FlowCollector<VacancyFragment.ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        downstream.emit(VacancyFragment.ClickType.Event)
    }
}
