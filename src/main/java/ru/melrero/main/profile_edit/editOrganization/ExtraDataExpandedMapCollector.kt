/*
 * Emits each value's isExtraDataExpanded flag. The cast throws for null or for anything that is
 * not an Input, so the input must be filtered first.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraDataExpandedMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as EditOrganizationState.Input).isExtraDataExpanded)
    }
}
