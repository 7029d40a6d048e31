/*
 * The nullable state for ImageApp, and the field order must match the positional call in
 * ImageApp.restore.
 */
package ru.melrero.domain

import android.net.Uri

data class ImageAppData(
        val createdAt: String?,
        val expiredAt: String?,
        val height: Int?,
        val id: String?,
        val name: String?,
        val size: Int?,
        val type: String?,
        val updatedAt: String?,
        val url: Uri?,
        val width: Int?
)
