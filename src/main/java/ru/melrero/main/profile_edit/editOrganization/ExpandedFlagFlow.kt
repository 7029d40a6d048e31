/*
 * Turns an upstream flow into a Boolean flow of expanded flags by collecting the upstream through
 * ExpandedFlagCollector on each collect call.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedFlagFlow<T>(
    private val upstream: Flow<T>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ExpandedFlagCollector(collector)
        )
    }
}
