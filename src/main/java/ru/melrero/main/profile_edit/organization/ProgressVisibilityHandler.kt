package ru.melrero.main.profile_edit.organization

import common.library.android.widget.isGoneVisible
class ProgressVisibilityHandler(
    private val fragment: ProfileOrganizationEditFragment,
) {
    /**
     * Forwards the flag unchanged to.isGoneVisible = on the progress view.
     */
    suspend operator fun invoke(arg: Boolean) {
        fragment.binding.profileEditProgress.isGoneVisible = arg
    }
}
