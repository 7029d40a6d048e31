/*
 * Turns each Processing state into the events data it holds.
 */
package ru.melrero.main.requests.organization

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataByIdentityState.Idle
import common.library.core.state.load.LoadDataByIdentityState.InProgress.Loading
import common.library.core.state.load.LoadDataByIdentityState.InProgress.Reloading

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.organization.OrganizationEventsData

class VacanciesDataMapCollector(
    private val downstream: FlowCollector<OrganizationEventsData>
) : FlowCollector<OrganizationRequestsState.Processing> {

    /**
     * A Reloading state gives its previousData, so the data from before the reload is still passed
     * on while loading runs. Values must already be filtered, as VacanciesLoadedFilterCollector
     * does, because Ready, Empty, Failed and Loading lead to unreachable().
     */
    override suspend fun emit(value: OrganizationRequestsState.Processing) {
        // Only loaded or reloading states are expected here; the rest are filtered out upstream.
        val result: OrganizationEventsData = when (val state = value.vacanciesDataState) {
            is Idle.Loaded -> state.data
            is Reloading -> state.previousData
            is Idle.Ready, is Idle.Empty, is Idle.Failed, is Loading -> unreachable()
        }
        // Exactly one data value is emitted for each state received.
        downstream.emit(value = result)
    }
}
