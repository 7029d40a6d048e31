/*
 * Passes on a Processing state only when its vacancies data is Loaded or Reloading.
 */
package ru.melrero.main.requests.organization

import common.library.core.state.load.LoadDataByIdentityState.Idle
import common.library.core.state.load.LoadDataByIdentityState.InProgress.Reloading

import kotlinx.coroutines.flow.FlowCollector

class VacanciesLoadedFilterCollector(
    private val downstream: FlowCollector<OrganizationRequestsState.Processing>
) : FlowCollector<OrganizationRequestsState.Processing> {

    override suspend fun emit(value: OrganizationRequestsState.Processing) {
        // Ready, Empty, Failed and Loading fall into the else branch and emit nothing. Loaded and
        // Reloading states go on unchanged.
        when (value.vacanciesDataState) {
            is Idle.Loaded, is Reloading -> downstream.emit(value)
            else -> Unit
        }
    }
}
