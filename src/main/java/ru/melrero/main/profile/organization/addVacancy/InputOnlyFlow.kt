/*
 * Narrows a source flow to its AddVacancyState.Input values: each collect call wraps the
 * downstream collector in an InputOnlyCollector and collects the source through it.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InputOnlyFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            collector = InputOnlyCollector(
                collector = collector
            )
        )
    }
}
