/*
 * Wraps Requirement.Companion.restore as a bound one-argument function reference that rebuilds a
 * Requirement from RequirementData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.Requirement
import ru.melrero.domain.RequirementData

private class RequirementRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Requirement.Companion::class.java, "restore", "restore(Lru/melrero/domain/RequirementData;)Lru/melrero/domain/Requirement;", 0), Function1<RequirementData, Any?> {
  /**
   * The receiver is cast on each call, so a wrong receiver fails only when the reference is
   * invoked.
   */
  public override fun invoke(data: RequirementData): Requirement = (this.receiver as
      Requirement.Companion).restore(data)
}
