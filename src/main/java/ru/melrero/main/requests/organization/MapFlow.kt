/*
 * Turns each upstream Processing state into an optional error message, with MapFlowCollector using
 * the fragment's error handler, and emits one output per input.
 */
package ru.melrero.main.requests.organization

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(
    private val unsafeTransform: Flow<OrganizationRequestsState.Processing>,
    private val fragment: OrganizationRequestsFragment
) : Flow<Option<RString?>> {

    override suspend fun collect(collector: FlowCollector<Option<RString?>>) =
        unsafeTransform.collect(MapFlowCollector(collector, fragment))
}
