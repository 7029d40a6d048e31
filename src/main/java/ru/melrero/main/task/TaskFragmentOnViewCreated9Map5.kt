/*
 * Maps every upstream click event to ClickType.AllVolunteers by handing the downstream collector
 * to the paired collector that does the mapping.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import common.library.android.widget.ClickEvent

internal class TaskFragmentOnViewCreated9Map5 constructor(val upstream: Flow<ClickEvent>) : Flow<TaskFragment.ClickType> {
  override suspend fun collect(collector: FlowCollector<TaskFragment.ClickType>) {
    // Nothing is emitted until collect is called, and each collect call starts its own upstream
    // collection.
    upstream.collect(TaskFragmentOnViewCreated9MapCollector5(collector))
  }
}
