/*
 * Shows the more-days control when some event days are hidden, then lists the days to show.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.android.widget.isGoneVisible
/**
 * show days more if necessary
 */
internal class DaysMoreVisibility(private val fragment: AddEventFragment) {
    suspend operator fun invoke(choice: AddEventState.Choice) = choice.let { c ->
        fragment.binding.daysMore.isGoneVisible = c.eventDaysTime.size - c.eventDaysTimeToShow.size > 0
        fragment.daysAdapter.submitList(c.eventDaysTimeToShow)
    }
}
