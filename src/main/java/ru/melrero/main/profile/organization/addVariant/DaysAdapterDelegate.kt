/*
 * Lets the days list pass a tapped row's position and its current or default hours and minutes to
 * whoever handles picking a start or end time.
 */
package ru.melrero.main.profile.organization.addVariant

interface DaysAdapterDelegate {
    fun setStartTime(
        position: Int,
        currentHours: Int,
        currentMinutes: Int
    )

    fun setEndTime(
        position: Int,
        currentHours: Int,
        currentMinutes: Int
    )
}
