/*
 * Sits between upstream and the wrapped collector, which receives only the matching values;
 * InProgressFilterFlow creates one per collect.
 */
package common.library.core.variable

import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the InProgress states of actions and identity loads. */
@Suppress("UNCHECKED_CAST")
internal class InProgressFilterCollector<T, R>(
  private val collector: FlowCollector<R>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value is TaskActionState.InProgress<*> || value is LoadDataByIdentityState.InProgress<*, *>) {
      // R is erased, so this cast does no runtime check; the value passes through as is.
      collector.emit(value as R)
    }
  }
}
