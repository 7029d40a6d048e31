/*
 * Builds the navigation actions that lead away from the profile edit screen, each returned as
 * NavDirections for a NavController to follow. Most wrap a fixed action id in
 * ActionOnlyNavDirections, so no arguments travel with them. The last two delegate to the app-wide
 * MainNavigationDirections for the public-profile actions.
 */
package ru.melrero.main.profile_edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion object as the only way to reach these factories.
 */
class ProfileEditFragmentDirections private constructor() {
  companion object {
    fun mainProfileEditToMainProfileEditPasswordEdit(): NavDirections =
        ActionOnlyNavDirections(R.id.main__profile_edit__to__main__profile_edit___password_edit)

    fun mainProfileEditToMainProfileEditPassportEdit(): NavDirections =
        ActionOnlyNavDirections(R.id.main__profile_edit__to__main__profile_edit___passport_edit)

    fun mainProfileEditToImagePicker(): NavDirections =
        ActionOnlyNavDirections(R.id.main__profile_edit__to__image_picker)

    fun mainProfileEditToMainProfileMe(): NavDirections =
        ActionOnlyNavDirections(R.id.main__profile_edit__to__main__profile_me)

    fun mainProfileEditToChangeEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.main__profile_edit__to__change_email)

    fun actionMainProfileEditToProfileUnremovableFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__profile_edit_to_profileUnremovableFragment)

    /**
     * Forwards to the shared navigation graph's action rather than defining a local one.
     */
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
