/*
 * Loads and shows tab totals for the requests screen. TabsCountLoader formats the selected period
 * bounds as yyyy-MM-dd strings, starts the vacancy and visit request loads at the same time, then
 * sends both results to the fragment's state agent through inputRequestsCountWhenDisplaying.
 * TabsCountUpdater passes a count pair to the fragment's tabs.
 */
package ru.melrero.main.requests

import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.melrero.domain.UserId

internal class TabsCountUpdater(
    private val fragment: RequestsFragment
) {

    fun update(pair: Pair<Int, Int>) {
        fragment.setTabsCount(pair.first, pair.second)
    }
}

/**
 * Loads the totals of both tabs for the displayed filters and puts them into the state.
 */
internal class TabsCountLoader(
    private val scope: CoroutineScope,
    private val fragment: RequestsFragment
) {
    suspend operator fun invoke(pair: Pair<RequestsFilterState.Displaying, UserId>) {
        val (displaying, id) = pair

        // Both bounds stay null when no period is selected, and the two loads then get null dates.
        val startDate = displaying.filterByPeriod?.first?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val endDate = displaying.filterByPeriod?.second?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        val vacanciesDeferred = scope.async {
            loadVacancyRequests(fragment, displaying, id, startDate, endDate)
        }

        val visitsDeferred = scope.async {
            loadVisitRequests(fragment, displaying, id, startDate, endDate)
        }

        // Both loads are started before either await, so they run concurrently and this line waits
        // for the slower one.
        val vacancyOrError = vacanciesDeferred.await()
        val visitOrError = visitsDeferred.await()

        fragment.state.agent.send { inputRequestsCountWhenDisplaying(it, vacancyOrError, visitOrError) }
    }
}
