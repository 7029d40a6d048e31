/*
 * Turns untyped upstream states into their possibleTypes lists by collecting upstream through a
 * PossibleTypesCollector, one list per emission, possibly empty.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.OrganizationType

class PossibleTypesFlow(
    private val unsafeTransform: Flow<Any?>,
) : Flow<List<OrganizationType>> {

    override suspend fun collect(
        collector: FlowCollector<List<OrganizationType>>,
    ) = unsafeTransform.collect(
        collector = PossibleTypesCollector(
            unsafeFlow = collector,
        ),
    )

}
