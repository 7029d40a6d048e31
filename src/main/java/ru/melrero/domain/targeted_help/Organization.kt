/*
 * Domain entity for an organization in the targeted-help package, built through restore, which
 * packs its arguments into an OrganizationData held by the base entity class. Each property reads
 * straight from that state on every access, so nothing is cached here.
 */
package ru.melrero.domain.targeted_help

import android.net.Uri
import common.library.core.entity.StatefulAbstractEntity
import ru.melrero.domain.common.organizer.OrganizerId

class Organization private constructor(data: OrganizationData) :
    StatefulAbstractEntity<OrganizationId, OrganizationData, Organization>(data) {

    /**
     * Identity uses this package's OrganizationId, not the ru.melrero.domain one that is stored in
     * dobroOrganizationId.
     */
    override val identity: OrganizationId get() = internalState.id

    val shortName: String? get() = internalState.shortName

    val logo: Uri get() = internalState.logo

    val fullName: String get() = internalState.fullName

    val rating: Float? get() = internalState.rating

    val dobroOrganizationId: ru.melrero.domain.OrganizationId get() = internalState.dobroOrganizationId

    val dobroOrganizerId: OrganizerId get() = internalState.dobroOrganizerId

    val settlement: String get() = internalState.settlement

    val volunteersCount: Int get() = internalState.volunteersCount

    val isJoined: Boolean get() = internalState.isJoined

    /**
     * Lets the base class obtain a new Organization from a given OrganizationData by calling the
     * private constructor directly, without going through restore.
     */
    override fun create(state: OrganizationData): Organization = Organization(state)

    companion object {
        fun restore(data: OrganizationData): Organization = Organization(data)

        // Named arguments map each parameter into OrganizationData, so the differing parameter
        // order here (shortName before logo) cannot swap values.
        fun restore(
            id: OrganizationId,
            shortName: String?,
            logo: Uri,
            fullName: String,
            rating: Float?,
            dobroOrganizationId: ru.melrero.domain.OrganizationId,
            dobroOrganizerId: OrganizerId,
            settlement: String,
            volunteersCount: Int,
            isJoined : Boolean
        ): Organization = restore(
            OrganizationData(
                id = id,
                logo = logo,
                fullName = fullName,
                shortName = shortName,
                rating = rating,
                dobroOrganizationId = dobroOrganizationId,
                dobroOrganizerId = dobroOrganizerId,
                settlement = settlement,
                volunteersCount = volunteersCount,
                isJoined = isJoined
            )
        )
    }
}
