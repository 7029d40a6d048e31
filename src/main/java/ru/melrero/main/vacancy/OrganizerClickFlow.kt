/*
 * Adapts a raw click flow into a ClickType flow: every collection routes upstream clicks through
 * OrganizerClickCollector, yielding Organizer for each.
 */
package ru.melrero.main.vacancy

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class OrganizerClickFlow(
    private val upstream: Flow<ClickEvent>
) : Flow<VacancyFragment.ClickType> {

    override suspend fun collect(collector: FlowCollector<VacancyFragment.ClickType>) {
        upstream.collect(OrganizerClickCollector(collector))
    }
}
