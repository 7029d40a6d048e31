/*
 * Lists the same four tabs as SearchTab, in the same order.
 */
package ru.melrero.main.search

enum class SearchTabs {
    Events,
    Organizers,
    Volunteers,
    Vacancies
}
