/*
 * Turns the upstream into toolbar titles: each value goes to VacanciesToolbarTitleCollector, which
 * resolves a string through the fragment and emits it.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacanciesToolbarTitleFlow(
        private val upstream: Flow<Any?>,
        private val fragment: VacanciesFragment
) : Flow<String> {

    /**
     * Each upstream value must be VacanciesState.Processing because the collector casts it.
     */
    override suspend fun collect(
            collector: FlowCollector<String>
    ) = upstream.collect(
            VacanciesToolbarTitleCollector(
                    collector, fragment
            )
    )
}
