/*
 * Wraps CategoryId.Companion.restore as a bound one-argument function reference that maps a Long
 * id to a CategoryId.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.CategoryId

private class CategoryIdRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, CategoryId.Companion::class.java, "restore", "restore(J)Lru/melrero/domain/CategoryId;", 0), Function1<Long, Any?> {
  /**
   * The J in the descriptor must match restore taking a primitive long.
   */
  public override fun invoke(value: Long): CategoryId = (this.receiver as
      CategoryId.Companion).restore(value)
}
