/*
 * Wraps Condition.Companion.restore as a bound one-argument function reference that rebuilds a
 * Condition from its ConditionData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.Condition
import ru.melrero.domain.ConditionData

private class ConditionRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Condition.Companion::class.java, "restore", "restore(Lru/melrero/domain/ConditionData;)Lru/melrero/domain/Condition;", 0),
  Function1<ConditionData, Any?> {
  /**
   * The receiver is cast on each call, so a receiver that is not Condition.Companion fails here,
   * not when the reference is built.
   */
  public override fun invoke(data: ConditionData): Condition = (this.receiver as
      Condition.Companion).restore(data)
}
