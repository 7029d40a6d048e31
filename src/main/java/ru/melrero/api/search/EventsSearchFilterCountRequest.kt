/*
 * Pairs an events search query with the screen that asks for the count.
 */
package ru.melrero.api.search

data class EventsSearchFilterCountRequest(
    val query: EventsSearchQuery,
    val source: Source
) {

    enum class Source {
        Search,
        Map
    }
}
