/*
 * Narrows an untyped state stream to Idle states only, passing each one on unchanged; each collect
 * starts a new collection of upstream.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { new ->
            if (new is ProfileOrganizationEditState.Idle) {
                collector.emit(new)
            }
        }
    }
}
