/*
 * Sets up the fragment's popup menu and toolbar buttons from a User's menu items. With at most one
 * item, change-profile is hidden and unclickable while become-organizer and log-out show;
 * otherwise the roles swap and log-out is removed with gone().
 */
package ru.melrero.main.profile.organization

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import common.library.android.widget.gone
import common.library.android.widget.invisible
import common.library.android.widget.visible
import ru.melrero.domain.profile.User

internal class UserMenuUpdater constructor(
    private val fragment: ProfilePersonalOrganizationFragment
) {

    suspend operator fun invoke(user: User) {
        // setForceShowIcon exists on PopupMenu only from Android 10 (Q), so older devices skip it.
        if (SDK_INT >= Q) {
            fragment.popupMenu.setForceShowIcon(true)
        }

        // Runs inside with(fragment) so the fragment is the receiver when handleMenuItemClick is
        // resolved.
        with(fragment) { popupMenu.handleMenuItemClick() }

        // With no or a single menu item there is no other profile to switch to
        if (user.userMenuItem?.size in setOf(0, 1, null)) {
            fragment.binding.toolbar.profileMeChangeProfile.invisible()
            fragment.binding.toolbar.profileMeChangeProfile.isClickable = false
            fragment.binding.toolbar.profileMeBecomeOrganizer.visible()
            fragment.binding.toolbar.profileMeBecomeOrganizer.isClickable = true
            fragment.binding.toolbar.profileMeLogOut.visible()
        } else {
            fragment.binding.toolbar.profileMeChangeProfile.visible()
            fragment.binding.toolbar.profileMeChangeProfile.isClickable = true
            fragment.binding.toolbar.profileMeBecomeOrganizer.invisible()
            fragment.binding.toolbar.profileMeBecomeOrganizer.isClickable = false
            fragment.binding.toolbar.profileMeLogOut.gone()
        }
    }
}
