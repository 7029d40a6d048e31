package ru.melrero.main.profile.organization.addEvent

import common.library.android.widget.gone
import common.library.android.widget.visible
import java.time.temporal.ChronoUnit

/**
 * Choose set time for every day option visibility.
 */
internal class SetTimeForEveryDayVisibility(private val fragment: AddEventFragment) {

    suspend operator fun invoke(choice: AddEventState.Choice) {
        // Number of days between start and end; periods may cross a year boundary
        val e = choice.eventPeriod.second?.let { second ->
            val first = choice.eventPeriod.first
            // With no start date, the end date's day of year stands in as the count.
            if (first == null) second.dayOfYear
            else ChronoUnit.DAYS.between(first.toLocalDate(), second.toLocalDate()).toInt()
        } ?: 0
        // The option is hidden with no end date, or when the end falls on or before the start.
        if (e > 0) fragment.binding.setTimeForEveryDay.visible()
        else fragment.binding.setTimeForEveryDay.gone()
    }
}
