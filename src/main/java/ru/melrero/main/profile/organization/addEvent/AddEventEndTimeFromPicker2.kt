package ru.melrero.main.profile.organization.addEvent

import java.time.LocalDateTime

/**
 * Replaces the end time of the Day at clickPosition in a Choice state, copying its title, day and
 * start into a new Day. It then hands both updated lists to inputEventDaysTime.
 */
internal fun AddEventState.withEndTimeFromPicker2(
    clickPosition: Int,
    end: LocalDateTime,
): AddEventState {
    if (this !is AddEventState.Choice) return this
    // The same index is used in both lists, so it must be valid in each.
    val listHide = eventDaysTime.toMutableList()
    listHide[clickPosition] = Day(
        title = listHide[clickPosition].title,
        day = listHide[clickPosition].day,
        start = listHide[clickPosition].start,
        end = end
    )

    val list = eventDaysTimeToShow.toMutableList()
    list[clickPosition] = Day(
        title = list[clickPosition].title,
        day = list[clickPosition].day,
        start = list[clickPosition].start,
        end = end
    )
    return this.inputEventDaysTime(listHide, list)
}
