/*
 * Cold flow that narrows task states to failures. Each collect runs upstream through a fresh
 * ObserveWhenCollector, and items are emitted typed as Any.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow(
    private val upstream: Flow<TaskActionState<*>>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ObserveWhenCollector(collector))
    }
}
