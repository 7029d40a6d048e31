/*
 * Maps each incoming state to its isTagsExpanded flag; values that are not Input states fail the
 * cast.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class TagsExpandedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        collector.emit((value as EditOrganizationState.Input).isTagsExpanded)
    }
}
