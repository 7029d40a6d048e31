/*
 * Immutable article record holding link and icon URIs, with optional title and read time.
 */
package ru.melrero.domain.common

import android.net.Uri

data class Article(
    val id: Long,
    val title: String?,
    val link: Uri,
    val iconUrl: Uri,
    val readTime: Int?
)
