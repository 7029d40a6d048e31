/*
 * State record for TimeSetting: a LocalDate plus two time strings.
 */
package ru.melrero.domain.vacancy

import java.time.LocalDate

data class TimeSettingData(val date: LocalDate, val fromTime: String, val toTime: String)
