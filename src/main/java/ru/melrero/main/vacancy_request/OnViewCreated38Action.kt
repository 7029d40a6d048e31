/*
 * Sends the fragment's state agent an update that runs applyRemoveLanguage with the given index on
 * the current state.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

class OnViewCreated38Action(
    private val fragment: VacancyRequestFragment
) {
    suspend operator fun invoke(index: Int) {
        fragment.state.agent.send { applyRemoveLanguage(index, it) as VacancyRequestState }
    }
}
