/*
 * Wraps OrganizationDashboardData in a stateful entity. restore builds a dashboard from data, and
 * create builds a new one for each new state. The getters all read the current internalState, so
 * they always reflect the latest data.
 */
package ru.melrero.api

import common.library.core.entity.StatefulAbstractEntity
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.OrganizationId

/**
 * The organizer's dashboard; its identity is the organization it shows.
 */
class OrganizationDashboard private constructor(data: OrganizationDashboardData) :
    StatefulAbstractEntity<OrganizationId, OrganizationDashboardData, OrganizationDashboard>(data) {
    companion object {
        /**
         * The constructor is private, so restore is the only way outside the class to get a
         * dashboard.
         */
        fun restore(data: OrganizationDashboardData): OrganizationDashboard = OrganizationDashboard(data)
    }

    override fun create(state: OrganizationDashboardData): OrganizationDashboard = OrganizationDashboard(state)

    /**
     * Identity is read from the organizer's remoteId on each access and is not stored separately.
     */
    override val identity: OrganizationId get() = internalState.organizer.remoteId
    val organizer: OrganizationDashboardData.Organizer get() = internalState.organizer
    val sections: PersistentList<OrganizationDashboardData.Sections> get() = internalState.sections
    val canEdit: Boolean get() = internalState.canEdit
}
