/*
 * Adds a contact person to the current Input state in response to a button click.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Contact person button click listener.
 */
internal class ContactPersonSender(

    private val fragment: VacancyRequestFragment

) : suspend (Pair<ClickEvent, VacancyRequestState.Input>) -> Unit {

    override suspend fun invoke(events: Pair<ClickEvent, VacancyRequestState.Input>) {
        // The event pair is not read; the lambda acts on the state it receives, and non-Input
        // states come back unchanged.
        fragment.state.agent.send {
            when (it) {
                is VacancyRequestState.Input -> it.addContactPerson()
                else -> it
            }
        }
    }

}
