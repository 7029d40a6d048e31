/*
 * Wraps the companion restore of targeted_help.Organization as a bound one-argument function
 * reference that rebuilds it from that package's OrganizationData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.domain.targeted_help.OrganizationData

/**
 * This Organization has the same simple name as the one in domain.organization. Only the imports
 * and the descriptor path tell the two apart.
 */
private class TargetedHelpOrganizationRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Organization.Companion::class.java, "restore", "restore(Lru/melrero/domain/targeted_help/OrganizationData;)Lru/melrero/domain/targeted_help/Organization;",
    0), Function1<OrganizationData, Any?> {
  /**
   * The receiver is cast to the targeted_help companion.
   */
  public override fun invoke(data: OrganizationData): Organization = (this.receiver as
      Organization.Companion).restore(data)
}
