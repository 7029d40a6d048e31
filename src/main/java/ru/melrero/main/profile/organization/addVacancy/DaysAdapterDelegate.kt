/*
 * Receives a day row's position and the starting time for its picker.
 */
package ru.melrero.main.profile.organization.addVacancy

interface DaysAdapterDelegate {
    fun setStartTime(position: Int, currentHours: Int, currentMinutes: Int)
    fun setEndTime(position: Int, currentHours: Int, currentMinutes: Int)
}
