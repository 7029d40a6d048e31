/*
 * Shows or hides the toolbar's profileMeEdit control through the fragment's binding.
 */
package ru.melrero.main.profile.organization

import common.library.android.widget.isVisible
internal class ProfileMeEditVisibilityHandler constructor(
    private val fragment: ProfilePersonalOrganizationFragment
) {

    suspend operator fun invoke(visible: Boolean) {
        fragment.binding.toolbar.profileMeEdit.isVisible = visible
    }
}
