/*
 * Backing state of a File; its url field is an Android Uri, not a string.
 */
package ru.melrero.domain

import android.net.Uri

data class FileData(
    val id: FileId,
    val url: Uri,
    val name: String
)
