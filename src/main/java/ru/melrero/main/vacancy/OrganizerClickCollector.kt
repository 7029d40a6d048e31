/*
 * Turns each click event into ClickType.Organizer for the downstream collector; the click payload
 * itself is ignored.
 */
package ru.melrero.main.vacancy

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class OrganizerClickCollector(
    private val downstream: FlowCollector<VacancyFragment.ClickType>
) : FlowCollector<ClickEvent> {

    override suspend fun emit(value: ClickEvent) {
        downstream.emit(VacancyFragment.ClickType.Organizer)
    }
}
