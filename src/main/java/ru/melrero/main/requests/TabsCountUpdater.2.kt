package ru.melrero.main.requests

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import ru.melrero.domain.UserId

private class TabsCountUpdater(
    private val scope: CoroutineScope,
    private val fragment: RequestsFragment
) {
    suspend operator fun invoke(pair: Pair<RequestsFilterState.Displaying, UserId>) {
        val (displaying, id) = pair

        // A null period gives null for both dates, so the loads get no date bounds; otherwise
        // dates go out as e.g. 2024-03-05.
        val startDate = displaying.filterByPeriod?.first?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val endDate = displaying.filterByPeriod?.second?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        // Both loads start before either is awaited, so they run concurrently.
        val vacanciesDeferred = scope.async {
            fragment.loadVacancies(
                displaying = displaying,
                id = id,
                startDate = startDate,
                endDate = endDate
            )
        }

        val visitsDeferred = scope.async {
            fragment.loadVisits(
                displaying = displaying,
                id = id,
                startDate = startDate,
                endDate = endDate
            )
        }

        val vacancyOrError = vacanciesDeferred.await()
        val visitOrError = visitsDeferred.await()

        // Sent only after both results arrive, so the counts update together.
        fragment.state.agent.send(updateTabsCount(vacancyOrError, visitOrError))
    }
}
