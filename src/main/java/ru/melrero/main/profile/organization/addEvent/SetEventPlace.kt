/*
 * Puts the chosen Location into a Choice state as the event place; any other state is returned
 * unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.domain.common.Location
import ru.melrero.main.profile.organization.addEvent.AddEventState.Choice

class SetEventPlace(private val location: Location) {
    operator fun invoke(state: AddEventState) =
        if (state is Choice) state.inputEventPlace(location) else state
}
