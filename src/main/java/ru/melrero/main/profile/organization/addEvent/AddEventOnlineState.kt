/*
 * Records the online checkbox value, but only in a Choice state.
 */
package ru.melrero.main.profile.organization.addEvent

internal fun AddEventState.withIsOnline(
    isChecked: Boolean
): AddEventState {
    return if (this is AddEventState.Choice) {
        this.inputIsEventOnline(isChecked)
    } else this
}
