package common.library.core.variable

import arrow.core.toOption
import kotlinx.coroutines.flow.FlowCollector

internal class TaskStateMapCollector(
  private val collector: FlowCollector<Any?>,
  private val toTaskState: (Any?) -> Any?
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // toOption turns a null result into None and any other result into Some.
    collector.emit(toTaskState(value).toOption())
  }
}
