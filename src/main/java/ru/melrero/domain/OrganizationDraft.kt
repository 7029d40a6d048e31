/*
 * Value object for an organization draft that exposes only a Long id read from its
 * CreateOrganizationDraftData state; created through restore, since the constructor is private.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

class OrganizationDraft
private constructor(data: CreateOrganizationDraftData)
    : StatefulAbstractValue<CreateOrganizationDraftData, OrganizationDraft>(data) {

    override fun create(state: CreateOrganizationDraftData): OrganizationDraft {
        return OrganizationDraft(state)
    }

    val id: Long
        get() = internalState.id

    companion object {
        fun restore(data: CreateOrganizationDraftData): OrganizationDraft {
            return OrganizationDraft(data)
        }

        /**
         * Builds the state from the bare id first.
         */
        fun restore(id: Long): OrganizationDraft {
            return OrganizationDraft.restore(CreateOrganizationDraftData(id))
        }
    }

}
