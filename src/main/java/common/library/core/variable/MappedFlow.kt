/*
 * Presents an upstream flow as a flow of Option values, mapping each item as it is collected.
 */
package common.library.core.variable

import arrow.core.Option

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow mapped to a new state */
internal class MappedFlow(
  private val upstream: Flow<Any?>,
  private val toTaskState: (Any?) -> Any?
) : Flow<Option<Any?>> {
  override suspend fun collect(collector: FlowCollector<Option<Any?>>) {
    // The mapping runs anew on each collect.
    upstream.collect(MappedCollector(collector, toTaskState))
  }
}
