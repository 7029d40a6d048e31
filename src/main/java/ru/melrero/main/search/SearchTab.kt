/*
 * Names the four search tabs in the pager's page order.
 */
package ru.melrero.main.search

enum class SearchTab {
    Events,
    Organizers,
    Volunteers,
    Vacancies
}
