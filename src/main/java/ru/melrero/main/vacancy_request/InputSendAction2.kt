package ru.melrero.main.vacancy_request

import android.text.Editable
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Updates the job organization only while the state is Input; other states are kept as they are.
internal class InputSendAction2(
    private val index: Int,
    private val editable: Editable?
) : suspend (VacancyRequestState) -> VacancyRequestState {

    /**
     * In a non-Input state the edit is dropped and not kept for later, so text typed then never
     * reaches the state.
     */
    override suspend operator fun invoke(state: VacancyRequestState): VacancyRequestState {
        if (state is VacancyRequestState.Input) {
            return state.inputJobOrganization(index, editable.toString())
        }
        else {
            return state
        }

    }
}
