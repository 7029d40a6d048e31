/*
 * Wraps RequirementPreview.Companion.restore as a bound one-argument function reference that
 * rebuilds a RequirementPreview from RequirementPreviewData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.RequirementPreviewData

/**
 * The descriptor has to name RequirementPreviewData and RequirementPreview exactly as they are
 * declared in the domain package.
 */
private class RequirementPreviewRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, RequirementPreview.Companion::class.java, "restore", "restore(Lru/melrero/domain/RequirementPreviewData;)Lru/melrero/domain/RequirementPreview;", 0),
  Function1<RequirementPreviewData, Any?> {
  /**
   * The receiver is cast before restore is called.
   */
  public override fun invoke(data: RequirementPreviewData): RequirementPreview = (this.receiver as
      RequirementPreview.Companion).restore(data)
}
