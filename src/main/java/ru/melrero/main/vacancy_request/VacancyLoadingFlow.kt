/*
 * Turns any upstream flow into a Boolean loading flow. Each collect call collects the upstream
 * again and passes every value through a VacancyLoadingMapCollector to the given collector.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VacancyLoadingFlow(
    private val upstream: Flow<*>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream
            .collect(
                VacancyLoadingMapCollector<Any?>(
                    collector = collector
                )
            )
    }
}
