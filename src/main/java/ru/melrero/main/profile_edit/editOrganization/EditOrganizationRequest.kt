/*
 * Describes the two ways the organization edit screen is opened: by id alone from a deep link, or
 * with the current fields already filled in.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.net.Uri

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.Location

sealed class EditOrganizationRequest {

    data class DeepLink(
        val organizationId: OrganizationId
    ) : EditOrganizationRequest()

    /**
     * Country and address may be null; every other field is required.
     */
    data class Content(
        val organizationId: OrganizationId,
        val logo: Uri,
        val name: String,
        val fullName: String,
        val type: OrganizationType,
        val country: Location?,
        val email: String,
        val address: Location?
    ) : EditOrganizationRequest()
}
