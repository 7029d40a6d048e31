package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationType

/** Maps each input state to its list of possible organization types. */
class OrganizationTypesMapCollector<T>(
    private val downstream: FlowCollector<List<OrganizationType>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be an EditOrganizationState.Input, or the cast throws
        // ClassCastException.
        downstream.emit((value as EditOrganizationState.Input).organizationPossibleTypes)
    }
}
