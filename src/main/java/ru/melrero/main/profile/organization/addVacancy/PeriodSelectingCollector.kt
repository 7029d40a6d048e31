/*
 * Maps each upstream value to its isSelectingPeriod flag; any non-Input value makes the cast throw
 * ClassCastException.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class PeriodSelectingCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        collector.emit((value as AddVacancyState.Input).isSelectingPeriod)
    }
}
