/*
 * Suspends while collecting adapter city clicks, handing each to CityClickCollector.
 */
package ru.melrero.main.search.events.filter

internal suspend fun EventsSearchFilterFragment.observeCityClicks() {
    adapter.onCitySelectionClick.collect(CityClickCollector(fragment = this))
}
