/*
 * Holds the Uris, start position and optional ContentType for a pager.
 */
package ru.melrero.media_viewer

import android.net.Uri

data class MediaViewerPagerRequest(
    val files: List<Uri>,
    val position: Int,
    val type: ContentType? = null
)
