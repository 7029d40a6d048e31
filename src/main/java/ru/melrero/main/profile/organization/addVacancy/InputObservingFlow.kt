/*
 * Narrows an untyped state flow to AddVacancyState.Input values, although the element type it
 * declares stays Any?.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InputObservingFlow(
        private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Non-input values, null included, are dropped.
        flow.collect(InputObservingCollector(collector))
    }
}
