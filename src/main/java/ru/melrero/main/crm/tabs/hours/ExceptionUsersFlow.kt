/*
 * Turns an upstream flow into a flow of exceptionUsers lists, collecting upstream afresh on each
 * collect call.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.CrmVacancyRequest

class ExceptionUsersFlow<T>(
    private val upstream: Flow<T>,
) : Flow<List<CrmVacancyRequest>> {

    override suspend fun collect(collector: FlowCollector<List<CrmVacancyRequest>>) {
        upstream.collect(ExceptionUsersCollector(collector))
    }

}
