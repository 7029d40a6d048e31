package ru.melrero.main.profile.organization.addEvent

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

// Adds one entry per day of the event period; only the first seven are shown.
internal fun AddEventState.withDaysTime(
    days: MutableList<Day>
): AddEventState {
    if (this !is AddEventState.Choice) return this
    val (first, second) = eventPeriod
    // Without both ends of the period, both day lists are reset to empty.
    if(first == null || second == null) {
        val list = emptyList<Day>()
        return this.inputEventDaysTime(list, list)
    }
    // Counts calendar days: 09:00 on day one to 08:00 on day three gives 2, so three entries.
    val s = ChronoUnit.DAYS.between(first.toLocalDate(), second.toLocalDate())

    for (i in 0L..s) {
        val item = "${first.plusDays(i).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))}"
        val date = first.plusDays(i).toLocalDate()
        val start: LocalDateTime? = null
        val end: LocalDateTime? = null
        // Appends to the caller's list, so entries already in it are kept.
        days.add(Day(item, date, start, end))
    }
    return this.inputEventDaysTime(days, days.take(7))
}
