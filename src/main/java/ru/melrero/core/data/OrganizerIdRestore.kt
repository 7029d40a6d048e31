package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.common.organizer.OrganizerId

private class OrganizerIdRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, OrganizerId.Companion::class.java, "restore", "restore(J)Lru/melrero/domain/common/organizer/OrganizerId;", 0), Function1<Long, Any?> {
  /**
   * The value is unboxed to long for restore, matching the J in the descriptor above.
   */
  public override fun invoke(value: Long): OrganizerId = (this.receiver as
      OrganizerId.Companion).restore(value)
}
