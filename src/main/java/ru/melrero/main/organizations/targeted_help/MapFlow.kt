/*
 * Cold flow that maps failed task states to optional error messages. Each collect call builds a
 * MapCollector bound to the fragment and collects upstream through it, so the fragment's
 * errorHandler is read while collecting, not when the flow is built.
 */
package ru.melrero.main.organizations.targeted_help

import arrow.core.Option

import common.library.android.string.RString
import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(
    private val upstream: Flow<TaskActionState.Idle.Completed.Fail<*>>,
    private val fragment: TargetedHelpOrganizationsFragment
) : Flow<Option<RString>> {

    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        upstream.collect(
            @Suppress("UNCHECKED_CAST")
            MapCollector(collector, fragment)
                as FlowCollector<TaskActionState.Idle.Completed.Fail<*>>
        )
    }
}
