/*
 * Passes only EditOrganizationState.Input values on to the wrapped collector and silently drops
 * everything else, including null.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class DocumentsExpandedWhenCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EditOrganizationState.Input) {
            collector.emit(value)
        }
    }
}
