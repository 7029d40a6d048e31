/*
 * Wraps a flow so collectors see only EditOrganizationState.Input values, filtering each emission
 * through InputFilterCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputFilterFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(InputFilterCollector(collector))
    }
}
