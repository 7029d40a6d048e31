/*
 * Holds raw certificate fields, every one nullable, with the course and its author as nested data
 * classes.
 */
package ru.melrero.domain.profile.achievements.eduCertificate

import android.net.Uri

data class EduCertificateData(
    val id: Int?,
    val certificateId: Int?,
    val certificateUrl: Uri?,
    val certificateDate: String?,
    val course: Course?,
) {
    data class Course(
        val id: Int?,
        val name: String?,
        val type: Any?,
        val annotation: String?,
        val author: Author?
    ) {
        data class Author(
            val id: Int?,
            val url: String?,
            val name: String?
        )
    }
}
