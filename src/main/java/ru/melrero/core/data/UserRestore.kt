/*
 * Wraps User.Companion.restore from targeted_help as a bound one-argument function reference that
 * rebuilds a User from UserData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.targeted_help.User
import ru.melrero.domain.targeted_help.UserData

private class UserRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, User.Companion::class.java, "restore", "restore(Lru/melrero/domain/targeted_help/UserData;)Lru/melrero/domain/targeted_help/User;", 0),
  Function1<UserData, Any?> {
  /**
   * The receiver is cast on each call, so any receiver that is not User.Companion throws here.
   */
  public override fun invoke(data: UserData): User = (this.receiver as User.Companion).restore(data)
}
