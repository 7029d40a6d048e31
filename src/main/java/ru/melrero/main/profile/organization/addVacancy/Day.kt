/*
 * A titled day whose start and end times may each be null.
 */
package ru.melrero.main.profile.organization.addVacancy

import java.time.LocalDateTime

data class Day(
    val title: String,
    val start: LocalDateTime?,
    val end: LocalDateTime?,
)
