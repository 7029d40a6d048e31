/*
 * Callback that turns the fragment's swipe-refresh spinner on or off to match the boolean it
 * receives.
 */
package ru.melrero.main.vacancies

internal class SwipeRefreshUpdater(private val fragment: VacanciesFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = value
    }
}
