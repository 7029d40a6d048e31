package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Emits a [VacancyRequestFragment.ClickType] for each value of the given [Flow]
 */
class ClickTypeMap12 (
    private val upstream: Flow<ClickEvent>
): Flow<VacancyRequestFragment.ClickType> {
    /**
     * Upstream errors and cancellation pass straight through, since nothing catches or buffers
     * between the two flows.
     */
    override suspend fun collect(collector: FlowCollector<VacancyRequestFragment.ClickType>) {
        upstream.collect(ClickTypeMap12Collector(collector))
    }
}
