/*
 * Reduces a gallery pick: an Input state stores the picked Uri wrapped in GallerySelect, and any
 * other state passes through unchanged.
 */
package ru.melrero.main.vacancy_request

import android.net.Uri
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun pickMediaSendWhenGallery(
    state: VacancyRequestState,
    uri: Uri,
): VacancyRequestState {
    return when (state) {
        is VacancyRequestState.Input -> state.updateGalleryState(
            GallerySelect(uri)
        )
        else -> state
    }
}
