/*
 * Reduces a gallery reset: an Input state gets galleryCancel as its gallery state, and any other
 * state is returned unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun pickMediaSendWhenReset(
    state: VacancyRequestState
): VacancyRequestState {
    return when (state) {
        is VacancyRequestState.Input -> state.updateGalleryState(
            galleryCancel
        )
        else -> state
    }
}
