/*
 * Passes the image list of each incoming state to the downstream collector, and skips states whose
 * image list is null.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage

internal class ImagesCollector(
    private val downstream: FlowCollector<List<ItemImage>>
) : FlowCollector<EditOrganizationState> {
    /**
     * Each value must be an Input state, because any other subtype makes this cast throw a
     * ClassCastException.
     */
    override suspend fun emit(value: EditOrganizationState) {
        (value as EditOrganizationState.Input).images?.let { downstream.emit(it) }
    }
}
