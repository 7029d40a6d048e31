package ru.melrero.main.vacancy_request

import common.library.android.widget.CheckedEvent
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Отправляет агенту преобразование, применяющее [VacancyRequestState.Input.checkOffer]
 * к текущему состоянию ввода; прочие состояния остаются без изменений.
 * @see VacancyRequestFragment
 */
private class OfferCheckedSender(val fragment: VacancyRequestFragment) {

    suspend operator fun invoke(pair: Pair<CheckedEvent, VacancyRequestState.Input>) {
        // checkOffer is applied to the state handed to the transform, not to the Input carried in
        // the pair.
        fragment.state.agent.send { currentState ->
            when (currentState) {
                is VacancyRequestState.Input -> currentState.checkOffer()
                else -> currentState
            }
        }
    }
}
