package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

/**
 * Emits a [VacancyRequestFragment.ClickType] for each value of the given [Flow]
 */
class ClickTypeMap11 (
    private val upstream: Flow<ClickEvent>
): Flow<VacancyRequestFragment.ClickType> {
    /**
     * Emitting happens inside upstream's collect, so a suspended downstream also holds back the
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<VacancyRequestFragment.ClickType>) {
        upstream.collect(ClickTypeMap11Collector(collector))
    }
}
