/*
 * Shows a set of video items by handing it to the fragment's video adapter as a list in the set's
 * iteration order.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemVideo

internal class VideoItemsSubmitter(
    private val fragment: EditOrganizationFragment
) {
    suspend operator fun invoke(items: Set<ItemVideo>) {
        fragment.videoAdapter.submitList(items.toList())
    }
}
