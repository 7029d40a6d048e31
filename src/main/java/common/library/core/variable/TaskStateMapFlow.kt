package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs each upstream value through toTaskState and emits the result wrapped as an Option.
 */
internal class TaskStateMapFlow(
  private val upstream: Flow<Any?>,
  private val toTaskState: (Any?) -> Any?
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(TaskStateMapCollector(collector, toTaskState))
  }
}
