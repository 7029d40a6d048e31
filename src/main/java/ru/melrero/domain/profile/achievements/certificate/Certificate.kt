/*
 * Pairs a certificate's integer id with an image Uri that may be null.
 */
package ru.melrero.domain.profile.achievements.certificate

import android.net.Uri

data class Certificate  (
    val id: Int,
    val image: Uri?
)
