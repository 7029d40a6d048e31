package common.library.core.variable

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

internal class InProgressFilterCollector(
  private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any other value, null included, is dropped without emitting anything.
    if (value is TaskActionState.InProgress) collector.emit(value)
  }
}
