/*
 * One event day: a label, an optional date, and optional start and end times.
 */
package ru.melrero.main.profile.organization.addEvent

import java.time.LocalDate
import java.time.LocalDateTime

data class Day(
    val title: String,
    val day: LocalDate?,
    val start: LocalDateTime?,
    val end: LocalDateTime?
)
