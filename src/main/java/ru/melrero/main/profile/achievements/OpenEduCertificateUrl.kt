/*
 * Opens an education certificate's url in an outside viewer, as a new task.
 */
package ru.melrero.main.profile.achievements

import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

import ru.melrero.main.profile.achievements.adapter.allSection.AllEduCertificateAdapter

fun AchievementsFragment.openEduCertificateUrl(certificate: AllEduCertificateAdapter.EduCertificate) {
    // When the certificate has no url, nothing is started.
    certificate.item.url?.let { uri ->
        tryStartActivityBy { start ->
            start.view(uri).newTask()
        }
    }
}
