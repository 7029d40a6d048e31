package ru.melrero.main.requests

import ru.melrero.R

internal class DateFilterUpdater(
    private val fragment: RequestsFragment
) {

    /**
     * Every Displaying state updates the date label, rebuilds the pager and refreshes tab counts,
     * even when only one filter changed.
     */
    fun update(displaying: RequestsFilterState.Displaying) {
        // Shows the start date of the selected period, or the prompt when no period is set
        fragment.binding.selectDate.text = displaying
            .filterByPeriod
            ?.first
            ?.toLocalDate()
            ?.let { fragment.displayFormat.dayMonthYearFormatterDotted().format(it) }
            ?: fragment.getString(R.string.requests_select_date)

        // The pager gets both the status and period filters, so a date change also reaches the
        // pages.
        fragment.setupPager(displaying.filterByStatus, displaying.filterByPeriod)
        fragment.updateTabsCount()
    }
}
