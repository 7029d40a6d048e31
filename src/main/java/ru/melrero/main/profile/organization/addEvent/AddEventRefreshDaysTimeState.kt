/*
 * Passes the current full and shown day lists back through inputEventDaysTime unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

internal fun AddEventState.refreshDaysTime(): AddEventState {
    return if (this is AddEventState.Choice) {
        this.inputEventDaysTime(this.eventDaysTime, this.eventDaysTimeToShow)
    } else this
}
