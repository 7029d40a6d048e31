/*
 * Applies a Processing hours state to the fragment's views: it stops both progress indicators and
 * hands the user rows to the adapter.
 */
package ru.melrero.main.crm.tabs.hours

import android.view.View
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
internal class HoursProcessingHandler(
    private val fragment: HoursFragment
) {
    suspend operator fun invoke(processing: HoursState.Processing) {
        fragment.binding.setHoursProgressMore.gone()
        // True only when there is at least one user, every user has a positive maxHours, and the
        // multiple-hours header is gone; a single user at 0 makes it false.
        fragment.binding.selectVolunteers.isGoneVisible = processing.users.isNotEmpty() &&
                processing.users.all { it.item.maxHours > 0 } &&
                fragment.binding.setMultipleHoursHeader.visibility == View.GONE
        fragment.swipeRefreshLayout.isRefreshing = false
        fragment.adapterSetHours.submitList(processing.users)
    }
}
