/*
 * Forwards an organization type list to the wrapped collector only when it holds at least one
 * entry, so empty lists are dropped.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.OrganizationType

class NonEmptyTypesCollector(
    private val unsafeFlow: FlowCollector<List<OrganizationType>>,
) : FlowCollector<List<OrganizationType>> {

    override suspend fun emit(value: List<OrganizationType>) {
        if (value.isNotEmpty()) {
            unsafeFlow.emit(value)
        }
    }
}
