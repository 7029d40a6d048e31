/*
 * State behind Organization; icon and settlement may be null, and the constructor is
 * module-internal.
 */
package ru.melrero.domain

import android.net.Uri
import ru.melrero.domain.common.organizer.Organizer

data class OrganizationData
    internal constructor(
        val id: OrganizationId,
        val name: String,
        val icon: Uri?,
        val settlement: String?,
        val organizer: Organizer,
        val isJoined: Boolean
)
