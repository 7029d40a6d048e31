/*
 * Wraps CrmSetHoursMultipleNavigation.Companion.restore as a bound one-argument function reference
 * that rebuilds the navigation object from CrmSetHoursNavigationData.MultipleData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.nav_params.CrmSetHoursMultipleNavigation
import ru.melrero.domain.nav_params.CrmSetHoursNavigationData

/**
 * MultipleData is nested in CrmSetHoursNavigationData, so the descriptor joins them with $. It is
 * escaped as \$ so Kotlin does not read it as a string template.
 */
private class CrmSetHoursMultipleNavigationRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, CrmSetHoursMultipleNavigation.Companion::class.java, "restore", "restore(Lru/melrero/domain/nav_params/CrmSetHoursNavigationData\$MultipleData;)Lru/melrero/domain/nav_params/CrmSetHoursMultipleNavigation;",
    0), Function1<CrmSetHoursNavigationData.MultipleData, Any?> {
  /**
   * Accepts only the MultipleData variant.
   */
  public override fun invoke(data: CrmSetHoursNavigationData.MultipleData): CrmSetHoursMultipleNavigation = (this.receiver as CrmSetHoursMultipleNavigation.Companion).restore(data)
}
