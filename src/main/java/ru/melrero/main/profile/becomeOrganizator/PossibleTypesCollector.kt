/*
 * Maps each upstream state to its possibleTypes list.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.OrganizationType

class PossibleTypesCollector(
    private val unsafeFlow: FlowCollector<List<OrganizationType>>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws for any value that is not an Input, null included, so upstream must
        // already be filtered.
        with(value as CreateOrganizationState.Input) {
            unsafeFlow.emit(possibleTypes)
        }
    }

}
