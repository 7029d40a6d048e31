/*
 * Opens the given URI from the fragment by starting a view intent flagged as a new task through a
 * helper that attempts the start.
 */
package ru.melrero.main.profile.organization

import android.net.Uri
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

internal class ViewUriAction(private val fragment: ProfilePersonalOrganizationFragment) {

    suspend operator fun invoke(uri: Uri) {
        fragment.tryStartActivityBy { it.view(uri).newTask() }
    }
}
