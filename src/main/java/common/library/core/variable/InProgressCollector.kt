package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

internal class InProgressCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Null and every value that is not InProgress are dropped here.
    if (value is LoadDataBySelectorState.InProgress) {
      collector.emit(value)
    }
  }
}
