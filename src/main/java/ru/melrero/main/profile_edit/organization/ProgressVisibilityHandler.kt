package ru.melrero.main.profile_edit.organization

import common.library.android.widget.setGoneVisible

class ProgressVisibilityHandler(
    private val fragment: ProfileOrganizationEditFragment,
) {
    /**
     * Forwards the flag unchanged to setGoneVisible on the progress view.
     */
    suspend operator fun invoke(arg: Boolean) =
        fragment.binding.profileEditProgress.setGoneVisible(arg)
}
