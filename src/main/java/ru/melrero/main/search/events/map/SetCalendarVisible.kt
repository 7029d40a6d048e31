/*
 * Toggles the calendar container's visibility through the binding's isGoneVisible property.
 */
package ru.melrero.main.search.events.map

import common.library.android.widget.isGoneVisible
private fun EventsSearchMapFragment.setCalendarVisible(visible: Boolean) {
    binding.calendarContainer.isGoneVisible = visible
}
