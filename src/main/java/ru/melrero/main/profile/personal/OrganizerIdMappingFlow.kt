/*
 * Wraps a user stream so that each collection subscribes to the source and passes every value
 * through OrganizerIdMappingCollector, yielding organizer ids or null.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.User

class OrganizerIdMappingFlow(
    private val source: Flow<Loadable<User>>
) : Flow<OrganizerId?> {
    override suspend fun collect(collector: FlowCollector<OrganizerId?>) {
        source.collect(OrganizerIdMappingCollector(collector))
    }
}
