/*
 * Callback that ignores its Unit argument and tells the fragment's adapter to refresh.
 */
package ru.melrero.main.vacancies

/**
 * Refreshes the fragment's adapter
 */
internal class AdapterRefresher(private val fragment: VacanciesFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        fragment.adapter.refresh()
    }
}
