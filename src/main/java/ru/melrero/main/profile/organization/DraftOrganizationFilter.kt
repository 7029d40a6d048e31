/*
 * Narrows a stream of organization data to its DraftOrganizationData values and drops every other
 * subtype.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import ru.melrero.main.profile.ProfileMeOrganizationData

internal fun Flow<ProfileMeOrganizationData>.draftOrganizationData() =
    filterIsInstance<ProfileMeOrganizationData.DraftOrganizationData>()
