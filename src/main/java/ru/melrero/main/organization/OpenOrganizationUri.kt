/*
 * Asks for an activity that views the given organization URI in a new task, through the fragment's
 * tryStartActivityBy helper.
 */
package ru.melrero.main.organization

import android.net.Uri

import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

internal fun OrganizationFragment.openOrganizationUri(uri: Uri) = tryStartActivityBy {
    it.view(uri).newTask()
}
