/*
 * A sealed media-view request holding either File images or VideoFile videos as persistent lists.
 */
package ru.melrero.media_viewer

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.File
import ru.melrero.domain.VideoFile

sealed class MediaViewerRequest {

  data class Images(val images: PersistentList<File>) : MediaViewerRequest()

  data class Videos(val videos: PersistentList<VideoFile>) : MediaViewerRequest()

}
