/*
 * Opens a site link in another app as a new task. If starting the activity throws, it instead
 * copies the text shown in the fragment's site field to the clipboard and shows a confirmation
 * message.
 */
package ru.melrero.main.profile.organization

import android.content.ClipData
import android.net.Uri

import common.library.android.clipboardManager
import common.library.android.intent.newTask
import common.library.android.intent.startActivityBy
import common.library.android.intent.view
import common.library.android.string.rString
import ru.melrero.R

internal class ProfileSiteCopyAction(private val fragment: ProfilePersonalOrganizationFragment) {

    suspend operator fun invoke(uri: Uri) {
        try {
            fragment.startActivityBy {
                it.view(uri).newTask()
            }
        } catch (e: Exception) {
            // No app can open the link: copy the site text instead
            val data = ClipData.newPlainText("text", fragment.binding.profileMeOrganizatorContactsSite.text)
            // If the fragment has no context or no clipboard manager, the fallback does nothing,
            // and no message is shown either.
            fragment.context?.clipboardManager?.let { manager ->
                manager.setPrimaryClip(data)
                fragment.messageDisplay.showMessage(R.string.profile_socials_copied.rString)
            }
        }
    }

}
