/*
 * Appends a blank video item to Input states; any other state is returned as it is.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemVideo

internal fun EditOrganizationState.addVideoItemState() = if (this is EditOrganizationState.Input) {
    // The new id is the current video count, so two videos give id 2.
    addVideoItem(ItemVideo(this.videos.size.toLong(), ""))
} else this
