/*
 * Holds the search screen's whole state as one immutable value: the selected tab, the calendar
 * state, one filter per tab and flags about location permission, entry from the home screen and
 * back handling.
 */
package ru.melrero.main.search

import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.main.search.events.filter.EventsSearchFilter
import ru.melrero.main.search.organizers.filter.OrganizersSearchFilter
import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilter
import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilter

/**
 * Every field has a default, so SearchUiState() gives the Events tab, a collapsed calendar, base
 * filters and all flags false.
 */
data class SearchUiState(
    val selectedTab: SearchTab = SearchTab.Events,
    val calendarState: SearchCalendarState = SearchCalendarState.Collapsed,
    val eventsFilter: EventsSearchFilter = EventsSearchFilter.base,
    val vacanciesFilter: VacanciesSearchFilter = VacanciesSearchFilter.base,
    val organizersFilter: OrganizersSearchFilter = OrganizersSearchFilter.base,
    val volunteersFilter: VolunteersSearchFilter = VolunteersSearchFilter(persistentSetOf(), null, null, null),
    val shouldAskLocationPermission: Boolean = false,
    val isFromHomeFragmentSearch: Boolean = false,
    val isFromHomeFragmentBannerFirst: Boolean = false,
    val shouldConsumeBackOnEmptyVolunteers: Boolean = false,
)
