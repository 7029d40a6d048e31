/*
 * A gallery transform that ignores the incoming state and returns a Selection with the given uri
 * selected.
 */
package ru.melrero.main.task_report

import android.net.Uri

import ru.melrero.image_picker.GalleryState

internal class TaskReportPickMediaSelect(private val uri: Uri) : (GalleryState) -> GalleryState {
    override fun invoke(galleryState: GalleryState): GalleryState = GalleryState.Selection.select(uri)
}
