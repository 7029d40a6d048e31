/*
 * Copies a checkbox value into the confirmed flag of a Choice state; any other state is returned
 * as is.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.main.profile.organization.addEvent.AddEventState.Choice

class SetEventConfirmed(private val isChecked: Boolean) {
    operator fun invoke(state: AddEventState) =
        if (state is Choice)
            state.inputIsConfirmed(isChecked)
        else state
}
