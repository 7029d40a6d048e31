/*
 * Domain entity for an organization type with a title, keyed by an OrganizerTypeId.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class OrganizationType
    private constructor(data: OrganizationTypeData)
    : StatefulAbstractEntity<OrganizerTypeId, OrganizationTypeData, OrganizationType>(data) {

    // Unlike title, evaluated once at construction and kept in a backing field.
    override val identity: OrganizerTypeId = internalState.id

    override fun create(state: OrganizationTypeData): OrganizationType {
        return OrganizationType(state)
    }

    val title: String
        get() = internalState.title

    companion object {
        fun restore(data: OrganizationTypeData): OrganizationType {
            return OrganizationType(data)
        }

        /**
         * Wraps the raw Long into an OrganizerTypeId before building the state.
         */
        fun restore(id: Long, title: String): OrganizationType {
            return restore(OrganizationTypeData(OrganizerTypeId.restore(id), title))
        }
    }

}
