/*
 * Receives time-field taps from DaysAdapter rows, with the row position and the starting hour and
 * minute.
 */
package ru.melrero.main.profile.organization.addEvent

interface DaysAdapterDelegate {
    fun setStartTime(position: Int, currentHours: Int, currentMinutes: Int)
    fun setEndTime(position: Int, currentHours: Int, currentMinutes: Int)
}
