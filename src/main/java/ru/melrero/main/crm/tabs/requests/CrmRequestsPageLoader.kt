/*
 * Loads one page of requests for the fragment's vacancy, merges it into the fragment's state
 * agent, and updates the list, progress and more views. Page 1 replaces the stored list; later
 * pages are appended to it.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.android.string.r
import common.library.android.widget.gone
import common.library.android.widget.invisible
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

internal class CrmRequestsPageLoader(
    private val fragment: CrmRequestsFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        // The onError block shows a load-failed message, hides the spinner and the more button,
        // and stops the pull-to-refresh indicator.
        safeRun(
            onError = {
                fragment.messageDisplay.showMessage(
                    fragment.getString(R.string.crm_requests_load_failed).r
                )
                fragment.binding.moreProgress.gone()
                fragment.binding.more.invisible()
                fragment.swipeRefreshLayout.isRefreshing = false
            }
        ) {
            // vacancy must be set before loading, or !! throws; a null selectedFilter falls back
            // to the All filter id.
            val response = fragment.api.overview().getCrmVacancyRequests(
                vacancyId = fragment.vacancy!!.vacancyId,
                page = page,
                status = fragment.selectedFilter ?: CrmRequestsFilter.All.filterId
            ).also {
                fragment.binding.noSuchVolunteers.isGoneVisible = it.data.isEmpty()
                fragment.binding.moreProgress.gone()
                fragment.binding.list.visible()
                fragment.swipeRefreshLayout.isRefreshing = false
            }
            if (page != 1) {
                fragment.state.agent.send {
                    // In either send, states other than Processing are returned unchanged, so the
                    // fetched page is discarded.
                    if (it is RequestsState.Processing) {
                        it.inputAcceptRejectList(
                            (it.acceptRejectList + response.data).toPersistentList()
                        )
                    } else {
                        it
                    }
                }
            } else {
                fragment.state.agent.send {
                    if (it is RequestsState.Processing) {
                        it.inputAcceptRejectList(response.data)
                    } else {
                        it
                    }
                }
            }

            // The more button stays visible until the loaded page equals meta.lastPage; for
            // example, loading page 3 with lastPage 3 hides it.
            fragment.binding.more.isGoneVisible = response.meta.lastPage != page
        }
    }
}
