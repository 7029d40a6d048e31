/*
 * Emits ClickType.Dismiss downstream once for each received click event, ignoring what the event
 * contains.
 */
package ru.melrero.main.task

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TaskFragmentOnViewCreated9MapCollector6(
  private val downstream: FlowCollector<TaskFragment.ClickType>,
) : FlowCollector<ClickEvent> {
  override suspend fun emit(value: ClickEvent) {
    // Suspends until downstream takes the value, so a slow consumer also holds back upstream.
    downstream.emit(TaskFragment.ClickType.Dismiss)
  }
}
