/*
 * Turns a click event stream into a click type stream; each collect call collects the source once,
 * wrapping the caller's collector in EventClickCollector.
 */
package ru.melrero.main.vacancy

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTypeFlow(
    private val source: Flow<ClickEvent>
) : Flow<VacancyFragment.ClickType> {

    override suspend fun collect(collector: FlowCollector<VacancyFragment.ClickType>) {
        source.collect(EventClickCollector(collector))
    }
}
