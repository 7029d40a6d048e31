/*
 * Wraps AccessToken.Companion.restore as a bound one-argument function reference that turns a
 * String into an AccessToken.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.AccessToken

private class AccessTokenRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, AccessToken.Companion::class.java, "restore", "restore(Ljava/lang/String;)Lru/melrero/domain/AccessToken;", 0), Function1<String, Any?> {
  /**
   * The stored receiver must be the companion, or the cast throws on every call.
   */
  public override fun invoke(value: String): AccessToken = (this.receiver as
      AccessToken.Companion).restore(value)
}
