/*
 * Re-emits upstream organization type lists minus the empty ones, by collecting upstream through a
 * NonEmptyTypesCollector wrapped around each caller's collector.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.OrganizationType

class NonEmptyTypesFlow(
    private val unsafeTransform: Flow<List<OrganizationType>>,
) : Flow<List<OrganizationType>> {

    override suspend fun collect(
        collector: FlowCollector<List<OrganizationType>>,
    ) = unsafeTransform.collect(
        collector = NonEmptyTypesCollector(
            unsafeFlow = collector,
        ),
    )

}
