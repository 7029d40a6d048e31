/*
 * Wraps OrganizationData as a value rather than an entity, so identity is not required and both id
 * and name may be null. From outside the class it is built only through restore, either from a
 * snapshot or from the two fields.
 */
package ru.melrero.domain.profile

import common.library.core.value.core.StatefulAbstractValue
import ru.melrero.domain.OrganizationId

class Organization private constructor(state: OrganizationData) :
    StatefulAbstractValue<OrganizationData, Organization>(state) {
    val identity: OrganizationId?
        get() = internalState.id

    val name: String?
        get() = internalState.name

    override fun create(state: OrganizationData) = Organization(state)

    companion object {
        fun restore(data: OrganizationData) = Organization(data)

        fun restore(
            id: OrganizationId?,
            name: String?
        ) = restore(OrganizationData(id, name))
    }
}
