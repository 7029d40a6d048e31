/*
 * Models an account as either a plain physical one or one of two organization kinds, each carrying
 * an organizer id and status, which the extension functions read uniformly, giving null for
 * Physic.
 */
package ru.melrero.domain

import ru.melrero.domain.common.organizer.OrganizerId

sealed class AccountType {
    object Physic : AccountType()
    data class PhysicOrganization(val organizerId: OrganizerId, val organizationStatus: OrganizationStatus) : AccountType()
    data class LegalOrganization(val organizerId: OrganizerId, val organizationStatus: OrganizationStatus) : AccountType()
}

/**
 * The when covers every subtype of the sealed class, so adding a subtype makes this stop compiling
 * until it is handled.
 */
fun AccountType.getOrganizationId(): OrganizerId? {
    return when (this) {
        AccountType.Physic -> null
        is AccountType.LegalOrganization -> organizerId
        is AccountType.PhysicOrganization -> organizerId
    }
}

fun AccountType.getOrganizationStatus(): OrganizationStatus? {
    return when (this) {
        AccountType.Physic -> null
        is AccountType.LegalOrganization -> organizationStatus
        is AccountType.PhysicOrganization -> organizationStatus
    }
}
