/*
 * Narrows an upstream flow to TaskViewState.Display values by collecting it through
 * DisplayFilterCollector each time.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DisplayFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {


    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DisplayFilterCollector(collector))
    }


}
