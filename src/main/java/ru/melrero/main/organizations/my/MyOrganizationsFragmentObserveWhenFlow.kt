/*
 * Filters an untyped flow down to failed task states by routing each collect through a new
 * MyOrganizationsFragmentObserveWhenCollector, which matches MyOrganizationsFragmentMapCollector's
 * cast precondition.
 */
package ru.melrero.main.organizations.my

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyOrganizationsFragmentObserveWhenFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MyOrganizationsFragmentObserveWhenCollector(collector))
    }
}
