/*
 * Empties both day-time lists of a Choice state; any other state passes through unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.main.profile.organization.addEvent.AddEventState.Choice

class ClearEventDaysTime {
    operator fun invoke(state: AddEventState) = if (state is Choice) {
        state.inputEventDaysTime(listOf(), listOf())
    } else state
}
