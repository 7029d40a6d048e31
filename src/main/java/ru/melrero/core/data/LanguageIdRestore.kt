/*
 * Wraps LanguageId.Companion.restore as a bound one-argument function reference that maps a Long
 * to a LanguageId.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.LanguageId

private class LanguageIdRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, LanguageId.Companion::class.java, "restore", "restore(J)Lru/melrero/domain/LanguageId;", 0), Function1<Long, Any?> {
  /**
   * The receiver must be LanguageId.Companion, or the cast fails.
   */
  public override fun invoke(value: Long): LanguageId = (this.receiver as
      LanguageId.Companion).restore(value)
}
