/*
 * Describes an image by url, id and name, any of which may be null.
 */
package ru.melrero.domain.profile

import android.net.Uri

data class ImageData(
    val url: Uri?,
    val id: String?,
    val name: String?,
)
