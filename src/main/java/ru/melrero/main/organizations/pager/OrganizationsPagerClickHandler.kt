/*
 * Callbacks through which the organization pager's pages report clicks on an organization, on its
 * vacancies, or on authorization.
 */
package ru.melrero.main.organizations.pager

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId

interface OrganizationsPagerClickHandler {

    fun onOrganizationClick(
        organizationId: OrganizationId,
        organizerId: OrganizerId
    )

    fun onVacanciesClick(organizerId: OrganizerId)

    fun onAuthClick()

}
