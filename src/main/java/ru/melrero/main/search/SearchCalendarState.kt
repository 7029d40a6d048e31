/*
 * Lists the two display states of the search calendar: expanded and collapsed.
 */
package ru.melrero.main.search

enum class SearchCalendarState {
    Expanded, Collapsed
}
