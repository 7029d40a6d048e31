/*
 * Wraps CrmSetHoursSingleNavigation.Companion.restore as a bound one-argument function reference
 * that rebuilds the navigation object from CrmSetHoursNavigationData.SingleData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.nav_params.CrmSetHoursNavigationData
import ru.melrero.domain.nav_params.CrmSetHoursSingleNavigation

/**
 * The descriptor names the nested SingleData with $, escaped as \$ so it stays literal. The
 * leading 1 is the arity and matches Function1.
 */
private class CrmSetHoursSingleNavigationRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, CrmSetHoursSingleNavigation.Companion::class.java, "restore", "restore(Lru/melrero/domain/nav_params/CrmSetHoursNavigationData\$SingleData;)Lru/melrero/domain/nav_params/CrmSetHoursSingleNavigation;",
    0), Function1<CrmSetHoursNavigationData.SingleData, Any?> {
  /**
   * Accepts only the SingleData variant of CrmSetHoursNavigationData.
   */
  public override fun invoke(data: CrmSetHoursNavigationData.SingleData): CrmSetHoursSingleNavigation = (this.receiver as CrmSetHoursSingleNavigation.Companion).restore(data)
}
