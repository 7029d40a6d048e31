/*
 * Wraps Tag.Companion.restore as a bound one-argument function reference that rebuilds a Tag from
 * TagData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.Tag
import ru.melrero.domain.TagData

private class TagRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Tag.Companion::class.java, "restore", "restore(Lru/melrero/domain/TagData;)Lru/melrero/domain/Tag;", 0), Function1<TagData, Any?> {
  /**
   * The receiver must be Tag.Companion, or the cast fails.
   */
  public override fun invoke(data: TagData): Tag = (this.receiver as Tag.Companion).restore(data)
}
