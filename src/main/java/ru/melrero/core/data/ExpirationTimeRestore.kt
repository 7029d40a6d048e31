/*
 * Wraps ExpirationTime.Companion.restore as a bound one-argument function reference that turns a
 * Long into an ExpirationTime.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.ExpirationTime

private class ExpirationTimeRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, ExpirationTime.Companion::class.java, "restore", "restore(J)Lru/melrero/domain/ExpirationTime;", 0), Function1<Long, Any?> {
  /**
   * The descriptor's J means restore takes a primitive long, so the Long argument is passed
   * unboxed.
   */
  public override fun invoke(value: Long): ExpirationTime = (this.receiver as
      ExpirationTime.Companion).restore(value)
}
