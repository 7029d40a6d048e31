/*
 * Wraps a flow so that each value, which must be a Processing hours state, reaches the collector
 * as that state's exceptionUsers list.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.CrmVacancyRequest

class HoursFragmentOnViewCreated2Map<T>(private val flow: Flow<T>) :
    Flow<List<CrmVacancyRequest>> {
    override suspend fun collect(collector: FlowCollector<List<CrmVacancyRequest>>) {
        flow.collect(HoursFragmentOnViewCreated2MapCollector<T>(collector))
    }
}
