/*
 * Immutable state behind Organization; as a data class it gives value equality and copy, and only
 * shortName and rating may be null.
 */
package ru.melrero.domain.targeted_help

import android.net.Uri
import ru.melrero.domain.common.organizer.OrganizerId

data class OrganizationData(
    val id: OrganizationId,
    val logo: Uri,
    val fullName: String,
    val shortName: String?,
    val rating: Float?,
    val dobroOrganizationId: ru.melrero.domain.OrganizationId,
    val dobroOrganizerId: OrganizerId,
    val settlement: String,
    val volunteersCount: Int,
    val isJoined : Boolean
)
