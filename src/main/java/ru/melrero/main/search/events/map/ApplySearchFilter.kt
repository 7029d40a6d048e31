/*
 * Saves the filter on the fragment and shows its date range in the two calendar fields.
 */
package ru.melrero.main.search.events.map

import ru.melrero.main.search.events.filter.EventsSearchFilter

private fun EventsSearchMapFragment.applySearchFilter(filter: EventsSearchFilter) {
    searchFilter = filter

    binding.apply {
        // A null fromDate clears the text but, unlike toDate, leaves the icon as is.
        calendarFrom.setText(filter.fromDate?.formatDotted())
        val toDate = filter.toDate
        // A null toDate clears calendarTo text and hides its end icon.
        if (toDate != null) {
            calendarTo.setText(toDate.formatDotted())
            calendarToInput.setEndIconVisible(true)
        } else {
            calendarTo.setText(null)
            calendarToInput.setEndIconVisible(false)
        }
    }
}
