/*
 * Shows the days list and its per-day time expander only while the Choice has day entries, and
 * hides both otherwise.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.android.widget.gone
import common.library.android.widget.visible

internal class DaysViewUpdater(private val fragment: AddEventFragment) {

    operator fun invoke(choice: AddEventState.Choice) {
        val daysEmpty = choice.eventDaysTime.isEmpty()
        // Both views change together, so one never shows without the other.
        if (!daysEmpty) {
            fragment.binding.timeForEveryDayExpand.visible()
            fragment.binding.days.visible()
        } else {
            fragment.binding.timeForEveryDayExpand.gone()
            fragment.binding.days.gone()
        }
    }

}
