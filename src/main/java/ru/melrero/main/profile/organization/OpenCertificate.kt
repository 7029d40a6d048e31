/*
 * Opens an education certificate's URL in an activity started as a new task.
 */
package ru.melrero.main.profile.organization

import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

import ru.melrero.main.profile.achievements.adapter.EduCertificateAdapter

suspend fun ProfilePersonalOrganizationFragment.openCertificate(
    eduCertificate: EduCertificateAdapter.EduCertificate
) {
    // The intent is built with view(url) and newTask and launched through tryStartActivityBy; a
    // null certificateUrl skips the let, so nothing starts.
    eduCertificate
        .item
        .certificateUrl
        ?.let { url ->
            tryStartActivityBy { it.view(url).newTask() }
        }
}
