/*
 * Turns a state flow into a flow of image lists by wrapping the caller's collector in an
 * ImagesCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage

private class ImagesFlow(private val upstream: Flow<EditOrganizationState>) :
    Flow<List<ItemImage>> {
    /**
     * Every collect call collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<List<ItemImage>>) {
        upstream.collect(ImagesCollector(collector))
    }
}
