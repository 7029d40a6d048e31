/*
 * Turns a ClickEvent flow into a ClickType flow: each collection subscribes upstream through
 * ClickTypeMapCollector, so every click arrives as Organization.
 */
package ru.melrero.main.task

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickTypeMapFlow(
    private val upstream: Flow<ClickEvent>,
) : Flow<TaskFragment.ClickType> {


    override suspend fun collect(collector: FlowCollector<TaskFragment.ClickType>) {
        upstream.collect(ClickTypeMapCollector(collector))
    }


}
