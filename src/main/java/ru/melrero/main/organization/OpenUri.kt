/*
 * Opens the given Uri through a view intent flagged as a new task, started via tryStartActivityBy.
 */
package ru.melrero.main.organization

import android.net.Uri
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

internal fun OrganizationFragment.openUri(
    uri: Uri
) {
    tryStartActivityBy {
        it.view(uri).newTask()
    }
}
