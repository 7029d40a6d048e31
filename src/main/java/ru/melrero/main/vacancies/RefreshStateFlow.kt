/*
 * Boolean flow built from paging load states by passing each upstream state through
 * RefreshStateCollector. Nothing runs until the flow is collected.
 */
package ru.melrero.main.vacancies

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshStateFlow(
    private val upstream: Flow<CombinedLoadStates>,
    private val fragment: VacanciesFragment
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(RefreshStateCollector(collector, fragment))
}
