/*
 * Turns an untyped flow into an AddVacancyState.Input flow; collection runs through
 * InputFilteringCollector, which drops non-Input values.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InputFilteringFlow(
    private val flow: Flow<Any>
) : Flow<AddVacancyState.Input> {

    override suspend fun collect(collector: FlowCollector<AddVacancyState.Input>) {
        flow.collect(InputFilteringCollector<Any>(collector))
    }
}
