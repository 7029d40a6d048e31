package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.vacancy.VacancyRequest

/**
 * Each collect wraps its own downstream collector; upstream must emit only Input states.
 */
internal class VacancyRequestInputFlow(private val flow: Flow<Any?>) :
    Flow<VacancyRequest> {
    override suspend fun collect(collector: FlowCollector<VacancyRequest>) {
        flow.collect(VacancyRequestInputCollector(collector))
    }
}
