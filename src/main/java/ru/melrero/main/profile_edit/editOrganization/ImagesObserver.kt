/*
 * Shows an emitted image list in the fragment. The images view is shown or hidden by whether the
 * list is empty, and the list then goes to the images adapter.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage

internal class ImagesObserver(
    private val fragment: EditOrganizationFragment
) : FlowCollector<List<ItemImage>> {
    override suspend fun emit(value: List<ItemImage>) {
        // An empty list sets isGoneVisible to false.
        fragment.binding.images.isGoneVisible = value.isNotEmpty()

        fragment.imagesAdapter.submitList(value)
    }
}
