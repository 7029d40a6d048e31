/*
 * Wraps Task.Companion.restore from targeted_help as a bound one-argument function reference that
 * rebuilds a Task from TaskData.
 */
package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskData

private class TaskRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, Task.Companion::class.java, "restore", "restore(Lru/melrero/domain/targeted_help/TaskData;)Lru/melrero/domain/targeted_help/Task;", 0),
  Function1<TaskData, Any?> {
  /**
   * The receiver is cast on each call, so any receiver that is not Task.Companion throws here.
   */
  public override fun invoke(data: TaskData): Task = (this.receiver as Task.Companion).restore(data)
}
