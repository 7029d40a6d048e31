/*
 * Empties both the full and the shown day-time lists, but only when the state is Choice.
 */
package ru.melrero.main.profile.organization.addEvent

internal fun AddEventState.clearDaysTime(): AddEventState {
    return if (this is AddEventState.Choice) {
        val list = emptyList<Day>()
        this.inputEventDaysTime(list, list)
    } else {
        this
    }
}
