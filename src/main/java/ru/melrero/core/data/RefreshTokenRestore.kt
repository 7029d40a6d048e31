/*
 * Wraps RefreshToken.Companion.restore as a bound one-argument function reference that turns a
 * String into a RefreshToken.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.RefreshToken

private class RefreshTokenRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, RefreshToken.Companion::class.java, "restore", "restore(Ljava/lang/String;)Lru/melrero/domain/RefreshToken;", 0), Function1<String, Any?> {
  /**
   * The receiver must be RefreshToken.Companion, or the cast fails on each call.
   */
  public override fun invoke(value: String): RefreshToken = (this.receiver as
      RefreshToken.Companion).restore(value)
}
