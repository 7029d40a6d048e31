/*
 * Domain entity for an organization: its OrganizationId, name, optional icon Uri and settlement,
 * join flag and Organizer, all read from the OrganizationData state; instances come only from the
 * restore overloads.
 */
package ru.melrero.domain

import android.net.Uri
import common.library.core.entity.StatefulAbstractEntity
import ru.melrero.domain.common.organizer.Organizer

class Organization
private constructor(data: OrganizationData)
    : StatefulAbstractEntity<OrganizationId, OrganizationData, Organization>(data) {

    // Wraps a given state in a new Organization.
    override fun create(state: OrganizationData): Organization {
        return Organization(state)
    }

    override val identity: OrganizationId
        get() = internalState.id

    val name: String
        get() = internalState.name

    val icon: Uri?
        get() = internalState.icon

    val settlement: String?
        get() = internalState.settlement

    val isJoined: Boolean
        get() = internalState.isJoined

    val organizer: Organizer
        get() = internalState.organizer

    companion object {
        fun restore(data: OrganizationData): Organization {
            return Organization(data)
        }

        /**
         * Field-by-field overload; organizer and isJoined swap places when passed to
         * OrganizationData, whose constructor lists organizer before isJoined.
         */
        fun restore(id: OrganizationId,
                    name: String,
                    icon: Uri?,
                    settlement: String?,
                    isJoined: Boolean,
                    organizer: Organizer): Organization {
            return Organization.restore(OrganizationData(id, name, icon, settlement, organizer, isJoined))
        }
    }

}
