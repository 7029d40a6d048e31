/*
 * Holds an organization's event list together with a count of invites still available, and exposes
 * both read-only from the state kept by StatefulAbstractValue; restore either wraps ready data or
 * builds it from the two values, and create lets the base class wrap new state.
 */
package ru.melrero.domain.organization

import common.library.core.value.core.StatefulAbstractValue

class OrganizationEvents(
    data: OrganizationEventsData,
) : StatefulAbstractValue<OrganizationEventsData, OrganizationEvents>(data) {

    override fun create(
        state: OrganizationEventsData,
    ): OrganizationEvents =
        OrganizationEvents(
            data = state,
        )

    val availableInvitesCount: Int
        get() =
            internalState.availableInvitesCount

    val events: List<OrganizationEventsData.Event>
        get() =
            internalState.events

    companion object {

        fun restore(
            data: OrganizationEventsData,
        ): OrganizationEvents =
            OrganizationEvents(
                data = data,
            )

        /**
         * The count is passed through unchecked, so zero or negative values are stored as given.
         */
        fun restore(
            availableInvitesCount: Int,
            events: List<OrganizationEventsData.Event>,
        ): OrganizationEvents =
            restore(
                OrganizationEventsData(
                    availableInvitesCount = availableInvitesCount,
                    events = events,
                )
            )

    }

}
