/*
 * Wraps CrmSetUnsetHoursParams.Companion.restore as a bound one-argument function reference that
 * rebuilds the params from CrmSetUnsetHoursParamsData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParams
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParamsData

/**
 * The owner class, the method name and the descriptor all have to name this same restore method in
 * the nav_params package.
 */
private class CrmSetUnsetHoursParamsRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, CrmSetUnsetHoursParams.Companion::class.java, "restore", "restore(Lru/melrero/domain/nav_params/CrmSetUnsetHoursParamsData;)Lru/melrero/domain/nav_params/CrmSetUnsetHoursParams;", 0),
  Function1<CrmSetUnsetHoursParamsData, Any?> {
  /**
   * The receiver is cast to the companion before restore is called.
   */
  public override fun invoke(data: CrmSetUnsetHoursParamsData): CrmSetUnsetHoursParams = (this.receiver
      as CrmSetUnsetHoursParams.Companion).restore(data)
}
