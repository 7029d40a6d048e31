/*
 * Reloads the first page of accepted requests for the fragment's vacancy into the hours state. It
 * starts the refresh spinner, sends a refresh request to the state agent, fetches page 1, then
 * queues two agent updates that add the loaded users and clear forceUpdate. On error it shows a
 * message and restores the spinner and the "more" controls.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.android.string.r
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.main.crm.accept_reject.CrmRequestsFilter
import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter

class ShowLoadingRequests(
    private val fragment: HoursFragment
) {
    suspend operator fun invoke(processing: HoursState.Processing) = with(fragment) {
        swipeRefreshLayout.isRefreshing = true
        // The list restarts at page 1, so "more" asks for page 2 next.
        state.agent.send(refreshListRequest())
        safeRun(
            onError = {
                messageDisplay.showMessage(getString(R.string.crm_requests_load_failed).r)
                swipeRefreshLayout.isRefreshing = false
                binding.setHoursProgressMore.gone()
                binding.setHoursListMore.isEnabled = true
            }
        ) {
            val data = api.overview().getCrmVacancyRequests(
                vacancyId = vacancy!!.vacancyId,
                page = 1,
                status = CrmRequestsFilter.Accepted.filterId
            )
            swipeRefreshLayout.isRefreshing = false
            // Both queued updates return any state that is no longer Processing unchanged, so a
            // result arriving after the state changes is dropped.
            state.agent.send { state ->
                if (state !is HoursState.Processing) return@send state
                state.addUsers(data.data.map { CrmSetHoursAdapter.SetHoursItem(item = it) }.toPersistentList())
            }
            // Once forceUpdate is false, ForceUpdateFlow stops passing this state on.
            state.agent.send { state ->
                if (state !is HoursState.Processing) return@send state
                state.setForceUpdate(false)
            }
            // "More" button is shown only when there are further pages
            binding.setHoursListMore.isGoneVisible = data.meta.lastPage > 1
        }
    }
}
