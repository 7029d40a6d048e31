/*
 * Wraps an OrganizerData snapshot in an entity identified by its organizer id. It exposes the
 * name, an optional icon and the id of the organization the organizer belongs to. From outside the
 * class, instances come only from restore, either from a snapshot or from four fields.
 */
package ru.melrero.domain.profile

import android.net.Uri
import common.library.core.entity.StatefulAbstractEntity
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId

class Organizer private constructor(state: OrganizerData) :
    StatefulAbstractEntity<OrganizerId, OrganizerData, Organizer>(state) {
    override val identity: OrganizerId
        get() = internalState.id

    val name: String
        get() = internalState.name

    val icon: Uri?
        get() = internalState.icon

    /**
     * This id is never null here, unlike the nullable id held by Organization.
     */
    val organizationId: OrganizationId
        get() = internalState.organizationId

    override fun create(state: OrganizerData) = Organizer(state)

    companion object {
        fun restore(data: OrganizerData) = Organizer(data)

        fun restore(
            id: OrganizerId,
            name: String,
            icon: Uri?,
            organizationId: OrganizationId
        ) = restore(OrganizerData(id, name, icon, organizationId))
    }
}
