/*
 * Casts each incoming value to a Processing hours state and forwards its exceptionUsers; any other
 * value, null included, makes the cast throw.
 */
package ru.melrero.main.crm.tabs.hours

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.CrmVacancyRequest

class HoursFragmentOnViewCreated2MapCollector<T>(private val collector: FlowCollector<List<CrmVacancyRequest>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as HoursState.Processing).exceptionUsers)
    }
}
