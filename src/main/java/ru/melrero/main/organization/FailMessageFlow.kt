/*
 * A cold flow whose failure states reach each collector as optional messages.
 */
package ru.melrero.main.organization

import arrow.core.Option
import common.library.android.string.RString
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FailMessageFlow(
  private val upstream: Flow<TaskActionState.Idle.Completed.Fail<*>>,
  private val fragment: OrganizationFragment
) : Flow<Option<RString>> {

  override suspend fun collect(collector: FlowCollector<Option<RString>>) {
    // Each collect call builds a new FailMessageCollector, which shares this flow's fragment for
    // error handling.
    upstream.collect(FailMessageCollector(collector, fragment))
  }
}
