package ru.melrero.main.vacancy

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

class MapClickTypeCollector(
    private val downstream: FlowCollector<VacancyFragment.ClickType>
) : FlowCollector<ClickEvent> {

    // Every click is turned into a map click.
    override suspend fun emit(value: ClickEvent) {
        // The event payload is ignored, and repeated clicks each produce their own emission.
        downstream.emit(VacancyFragment.ClickType.Map)
    }
}
