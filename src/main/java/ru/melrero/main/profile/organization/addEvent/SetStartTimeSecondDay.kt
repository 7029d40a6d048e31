/*
 * Sets the start time of the day at position in both the full day list and the shown list, keeping
 * that day's title, date and end. Both lists then pass to inputEventDaysTime; a non-Choice state
 * is returned unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import java.time.LocalDateTime

internal fun AddEventState.setStartTimeSecondDay(position: Int, start: LocalDateTime): AddEventState =
    if (this is AddEventState.Choice) {
        inputEventDaysTime(
            eventDaysTime = eventDaysTime.toMutableList().apply {
                this[position] = Day(
                    title = this[position].title,
                    day = this[position].day,
                    start = start,
                    end = this[position].end
                )
            },
            eventDaysTimeToShow = eventDaysTimeToShow.toMutableList().apply {
                // position must be valid in the shown list too, or this set throws.
                this[position] = Day(
                    title = this[position].title,
                    day = this[position].day,
                    start = start,
                    end = this[position].end
                )
            }
        )
    } else {
        this
    }
