/*
 * Reducer that ignores the incoming gallery state and returns a cancelled selection.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.image_picker.GalleryState

internal val galleryCancel: (GalleryState) -> GalleryState =
    { GalleryState.Selection.cancel() }
