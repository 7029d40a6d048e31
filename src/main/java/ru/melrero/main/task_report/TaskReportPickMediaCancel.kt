/*
 * A gallery transform that ignores the incoming state and always returns a cancelled Selection.
 */
package ru.melrero.main.task_report

import ru.melrero.image_picker.GalleryState

internal object TaskReportPickMediaCancel : (GalleryState) -> GalleryState {
    override fun invoke(galleryState: GalleryState): GalleryState = GalleryState.Selection.cancel()
}
