/*
 * Wraps a collector of request lists so it accepts hours-state values, forwarding each value's
 * exceptionUsers list downstream.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.CrmVacancyRequest

class ExceptionUsersCollector<T>(
    private val collector: FlowCollector<List<CrmVacancyRequest>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as HoursState.Processing).exceptionUsers)
    }

}
