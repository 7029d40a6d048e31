/*
 * A flow that yields only the Some elements of its untyped upstream by collecting through
 * FilterSomeCollector.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterSomeFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(FilterSomeCollector(collector))
  }
}
