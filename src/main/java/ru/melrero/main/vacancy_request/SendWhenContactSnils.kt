/*
 * Writes a typed SNILS value into the contact at the stored index, as a function of the current
 * state and a continuation.
 */
package ru.melrero.main.vacancy_request

import android.text.Editable
import kotlin.coroutines.Continuation
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class SendWhenContactSnils(
    private val text: Editable?,
    private val index: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        // Non-Input states are returned as is, so only input-mode state records the SNILS.
        if (p1 is VacancyRequestState.Input) return send(p1)
        return p1
    }

    private fun send(state: VacancyRequestState.Input): VacancyRequestState {
        return state.inputContactSnils(
            text.toString(),
            index,
        )
    }
}
