/*
 * Wraps HelpTypeId.Companion.restore as a bound one-argument function reference that maps a Long
 * to a HelpTypeId.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.HelpTypeId

private class HelpTypeIdRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, HelpTypeId.Companion::class.java, "restore", "restore(J)Lru/melrero/domain/HelpTypeId;", 0), Function1<Long, Any?> {
  /**
   * The receiver must be HelpTypeId.Companion, or the cast fails.
   */
  public override fun invoke(value: Long): HelpTypeId = (this.receiver as
      HelpTypeId.Companion).restore(value)
}
