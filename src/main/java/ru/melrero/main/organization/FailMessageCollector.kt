/*
 * Turns each failed task state into an optional display message and emits it to the wrapped
 * collector, once per failure. FailMessageFlow creates one around every downstream collector.
 */
package ru.melrero.main.organization

import arrow.core.Option
import arrow.core.toOption
import common.library.android.string.RString
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.error.ErrorMessages

internal class FailMessageCollector(
  private val collector: FlowCollector<Option<RString>>,
  private val fragment: OrganizationFragment
) : FlowCollector<TaskActionState.Idle.Completed.Fail<*>> {

  override suspend fun emit(value: TaskActionState.Idle.Completed.Fail<*>) {
    // Maps the failure to a user-facing message, if one is known.
    val message = ErrorMessages.ofException(value.error?.let { fragment.errorHandler.ofException(it) })
    // Arrow's toOption turns a null message into None, so a failure without a known text still
    // produces an emission.
    collector.emit(message.toOption())
  }
}
