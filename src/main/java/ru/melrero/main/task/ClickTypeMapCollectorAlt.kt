/*
 * Re-emits every incoming ClickEvent as ClickType.Organization, ignoring its contents, so each
 * click produces exactly one downstream emission.
 */
package ru.melrero.main.task

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ClickTypeMapCollectorAlt(
    private val collector: FlowCollector<TaskFragment.ClickType>,
) : FlowCollector<ClickEvent> {


    override suspend fun emit(value: ClickEvent) {

        collector.emit(TaskFragment.ClickType.Organization)
    }


}
