/*
 * Suspends while collecting adapter category clicks, handing each to CategoryClickCollector.
 */
package ru.melrero.main.search.events.filter

internal suspend fun EventsSearchFilterFragment.observeCategoryClicks() {
    adapter.onCategoryItemClick.collect(CategoryClickCollector(fragment = this))
}
