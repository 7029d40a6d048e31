/*
 * Renders each reserved-requests state onto the fragment's views. Each emitted page is unpacked
 * into a loading flag and nullable data. When data is present it updates the counter, adapter and
 * refresh spinner, and decides the shared empty state by also reading the main requests state. The
 * "more" button depends on the selected filter.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.widget.gone
import common.library.android.widget.isVisible
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.paged.Paged

import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.crm.VacancyRequestsListData

class ReservedRequestsCollector(

    private val fragment: CrmAcceptRejectApplicationFragment

) : FlowCollector<Paged<VacancyRequestsListData>> {

    override suspend fun emit(value: Paged<VacancyRequestsListData>) {
        value.processLoadable { isLoading, data ->
            with (fragment.binding) {
                // Loading shows the progress indicator, but any present data hides it again below,
                // even while a reload is running.
                crmAcceptRejectApplicantsReservedProgress.isGoneVisible = isLoading
                if (data != null) {
                    crmAcceptRejectApplicantsReservedProgress.gone()
                    // The reserved result also ends a swipe refresh.
                    fragment.swipeRefreshLayout.isRefreshing = false
                    crmAcceptRejectApplicantsReservedCounter.text = "${data.totalItems}"
                    // The empty state shows only when both the reserved list (if shown) and the main list are empty
                    crmAcceptRejectApplicantsNothing.isGoneVisible = (!fragment.binding.crmAcceptRejectApplicantsReservedTitle.isVisible ||
                            data.totalItems == 0) &&
                            fragment.viewModel.requestsState.value.data?.totalItems == 0
                    // Converting to a set drops duplicate requests, keeping first-occurrence
                    // order, before the list reaches the adapter.
                    fragment.reservedAdapter.submitList(data.vacancyRequests.toSet().toList())
                }
                val filter = fragment.viewModel.selectedFilterState.value
                // A null filter counts as not including reserved requests, so the button stays
                // hidden.
                if (filter?.isWithReserved == true) {
                    // Without data, the safe call yields null, so the button is hidden.
                    crmAcceptRejectApplicantsReservedListMore.isGoneVisible = data?.hasNextPage == true
                } else {
                    crmAcceptRejectApplicantsReservedListMore.isGoneVisible = false
                }
            }
        }
    }
}
