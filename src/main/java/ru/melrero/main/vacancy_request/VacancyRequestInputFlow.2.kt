package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VacancyRequestInputFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    /**
     * Each collect starts a fresh upstream collection and passes on only Input values.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(VacancyRequestInputCollector(collector))
    }
}
