/*
 * Stores the text of an editable field, via toString, as the event name of a Choice state; other
 * states pass through.
 */
package ru.melrero.main.profile.organization.addEvent

import android.text.Editable

import ru.melrero.main.profile.organization.addEvent.AddEventState.Choice

class SetEventName(private val text: Editable?) {
    operator fun invoke(state: AddEventState) =
        if (state is Choice) state.inputEventName(text.toString()) else state
}
