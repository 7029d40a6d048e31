package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only TaskActionState.InProgress values from upstream and drops everything else.
 */
internal class InProgressFilterFlow(
  private val upstream: Flow<Any?>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(InProgressFilterCollector(collector))
  }
}
