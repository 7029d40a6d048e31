/*
 * Holds a date with a from and a to time as a read-only value. The times stay plain strings, so
 * nothing here parses them or checks that fromTime comes before toTime.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.core.StatefulAbstractValue

import java.time.LocalDate

class TimeSetting(
    data: TimeSettingData,
) : StatefulAbstractValue<TimeSettingData, TimeSetting>(data) {
    override fun create(state: TimeSettingData): TimeSetting = TimeSetting(state)

    companion object {

        fun restore(data: TimeSettingData): TimeSetting = TimeSetting(data)

        fun restore(date: LocalDate, fromTime: String, toTime: String): TimeSetting =
            restore(TimeSettingData(date, fromTime, toTime))
    }

    val date get() = internalState.date
    val fromTime get() = internalState.fromTime
    val toTime get() = internalState.toTime
}
