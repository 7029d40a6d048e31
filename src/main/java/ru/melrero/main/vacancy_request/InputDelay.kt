/*
 * Suspends the calling coroutine for a fixed 300 milliseconds.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.delay
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun VacancyRequestFragment.onInputDelay(
    input: VacancyRequestState.Input
) {
    delay(timeMillis = 300)
}
