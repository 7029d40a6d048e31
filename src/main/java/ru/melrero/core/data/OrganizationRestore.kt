/*
 * Wraps the companion restore of domain.organization.Organization as a bound one-argument function
 * reference that rebuilds an Organization from OrganizationData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.organization.Organization
import ru.melrero.domain.organization.OrganizationData

/**
 * Another Organization class exists in targeted_help. The import and the descriptor path decide
 * which one this reference targets.
 */
private class OrganizationRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Organization.Companion::class.java, "restore", "restore(Lru/melrero/domain/organization/OrganizationData;)Lru/melrero/domain/organization/Organization;",
    0), Function1<OrganizationData, Any?> {
  /**
   * Any receiver that is not this package's companion fails the cast.
   */
  public override fun invoke(data: OrganizationData): Organization = (this.receiver as
      Organization.Companion).restore(data)
}
