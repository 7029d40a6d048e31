/*
 * Hands every filter state emission from the view model to a FilterStateCollector bound to the
 * fragment.
 */
package ru.melrero.main.search.events.filter

/**
 * Наблюдатель [EventsSearchFilter].
 *
 */
internal class FilterStateObserver(
    private val fragment: EventsSearchFilterFragment
) {

    suspend fun observe() {
        fragment.viewModel.filterState.collect(FilterStateCollector(fragment))
    }
}
