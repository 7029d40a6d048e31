/*
 * Suspends while collecting adapter tag clicks, handing each to TagClickCollector.
 */
package ru.melrero.main.search.events.filter

internal suspend fun EventsSearchFilterFragment.observeTagClicks() {
    adapter.onTagItemClick.collect(TagClickCollector(fragment = this))
}
