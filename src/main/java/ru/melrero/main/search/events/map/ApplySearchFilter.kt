package ru.melrero.main.search.events.map

import ru.melrero.main.search.events.filter.EventsSearchFilter

private fun EventsSearchMapFragment.applySearchFilter(filter: EventsSearchFilter) {
    searchFilter = filter

    binding.apply {
        calendarFrom.setText(filter.fromDate?.formatDotted())
        val toDate = filter.toDate
        // Unlike fromDate, a null toDate leaves calendarTo text and its end icon unchanged.
        if (toDate != null) {
            calendarTo.setText(toDate.formatDotted())
            calendarToInput.setEndIconVisible(true)
        }
    }
}
