/*
 * Wraps a flow so that its collectors receive only in-progress load states.
 */
package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow filtered by the [LoadDataBySelectorState.InProgress] status */
internal class FilterInProgressFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect re-collects upstream through a filtering InProgressCollector.
    upstream.collect(InProgressCollector(collector))
  }
}
