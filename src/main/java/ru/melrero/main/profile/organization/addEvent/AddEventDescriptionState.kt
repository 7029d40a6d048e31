/*
 * Stores the description as text in a Choice state; any other state is returned unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import android.text.Editable

internal fun AddEventState.withDescription(inputDescription: Editable?): AddEventState {
    return if(this is AddEventState.Choice) {
        this.inputEventDescription(inputDescription.toString())

    } else this
}
