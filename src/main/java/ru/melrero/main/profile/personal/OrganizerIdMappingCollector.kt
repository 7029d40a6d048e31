/*
 * Maps each loadable user to its organizer's id, restored through OrganizerId.restore.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.User

class OrganizerIdMappingCollector(
    private val downstream: FlowCollector<OrganizerId?>
) : FlowCollector<Loadable<User>> {
    override suspend fun emit(value: Loadable<User>) {
        // Emits exactly one value per upstream value without filtering, so every value lacking
        // user data or an organizer produces null.
        downstream.emit(value.data?.organizer?.let { OrganizerId.restore(it.id) })
    }
}
