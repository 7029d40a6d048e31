/*
 * Collector behind OrganizationTypesFilteredFlow. Each value is cast to List, so a non-list value
 * throws, and an empty list is skipped.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only non-empty lists. */
class OrganizationTypesNonEmptyCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as List<*>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
