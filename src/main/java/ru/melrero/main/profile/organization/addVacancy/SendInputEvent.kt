/*
 * State transform that stores the event in an Input state; other states pass unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.domain.events.EventDetails

fun sendInputEvent(event: EventDetails, state: Any?) =
        if (state is AddVacancyState.Input) state.inputEvent(event) else state
