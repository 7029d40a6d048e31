/*
 * Builds the state transform sent after an image copy succeeds: Input states get their gallery
 * state marked successful with the file, and other states pass through.
 */
package ru.melrero.main.vacancy_request

import java.io.File

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class SendWhenInputGalleryUpdate(
    private val file: File
) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? {
        return if (state is VacancyRequestState.Input) {
            state.updateGalleryState(SuccessGalleryStateUpdate(file))
        } else {
            state
        }
    }
}
