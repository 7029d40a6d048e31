/*
 * Narrows an untyped state flow to EditOrganizationState.Input values by wrapping each collector
 * in ObserveWhenInputCollector, once per collection.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObservePossibleTypesWhenFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
            ObserveWhenInputCollector(collector)
        )
    }
}
