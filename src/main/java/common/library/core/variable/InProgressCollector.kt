package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

/** A collector that only forwards the InProgress states of selector and plain loads. */
@Suppress("UNCHECKED_CAST")
internal class InProgressCollector<T, R>(private val collector: FlowCollector<R>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Null and every value that is not InProgress are dropped here.
    if (value is LoadDataBySelectorState.InProgress<*, *> || value is LoadDataPlainState.InProgress<*>) {
      collector.emit(value as R)
    }
  }
}
