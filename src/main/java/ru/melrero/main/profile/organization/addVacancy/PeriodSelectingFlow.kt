/*
 * Exposes an untyped flow as a Boolean flow of isSelectingPeriod values through
 * PeriodSelectingCollector, so upstream may emit only Input values.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeriodSelectingFlow(
    private val flow: Flow<Any>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PeriodSelectingCollector<Any>(collector))
    }
}
