/*
 * Filters a flow of states so that collectors receive only Input states; null and all other states
 * are dropped. Each call to collect starts a new collection of upstream.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenInputFlow(
    private val upstream: Flow<CreateOrganizationState?>
) : Flow<CreateOrganizationState?> {

    override suspend fun collect(
        collector: FlowCollector<CreateOrganizationState?>
    ) {
        upstream.collect(
            ObserveWhenInputCollector(collector)
        )
    }
}
