/*
 * Filters any upstream flow down to its InProgress load states, delegating the type check to
 * InProgressCollector on each collect.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InProgressFlow(
  private val upstream: Flow<Any?>
) : Flow<LoadDataPlainState.InProgress<*>> {
  override suspend fun collect(
    collector: FlowCollector<LoadDataPlainState.InProgress<*>>
  ) {
    upstream.collect(InProgressCollector(collector))
  }
}
