/*
 * Applies each paged applicants state to the fragment's views: the refresh indicator, the loading
 * spinner, the empty placeholder, both "more" buttons and the adapter list. It also reads the
 * reserved-requests state from the view model, so the empty placeholder reflects both lists at
 * once.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.widget.gone
import common.library.android.widget.isVisible
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.paged.Paged
import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.crm.VacancyRequestsListData

internal class ApplicantsPagedCollector(private val fragment: CrmAcceptRejectApplicationFragment) :
    FlowCollector<Paged<VacancyRequestsListData>> {
    override suspend fun emit(value: Paged<VacancyRequestsListData>) {
        value.processLoadable { isRefreshing, data ->
            fragment.swipeRefreshLayout.isRefreshing = isRefreshing
            if (data != null) {
                fragment.binding.crmAcceptRejectApplicantsListMore.visible()
                fragment.binding.crmAcceptRejectApplicantsProgress.gone()
                // True when the reserved list is hidden or its loaded state reports zero items; if
                // reserved data is not loaded yet, null == 0 is false.
                val reservedListEmpty = fragment.binding.crmAcceptRejectApplicantsReservedList.isVisible.not() || fragment.viewModel.reservedRequestsState.value.data?.totalItems == 0
                // The placeholder shows only when both lists are empty, and in that case both
                // "more" buttons are hidden.
                if (data.totalItems == 0 && reservedListEmpty) {
                    fragment.binding.crmAcceptRejectApplicantsNothing.visible()
                    fragment.binding.crmAcceptRejectApplicantsListMore.gone()
                    fragment.binding.crmAcceptRejectApplicantsReservedListMore.gone()
                } else {
                    fragment.binding.crmAcceptRejectApplicantsNothing.gone()
                    fragment.binding.crmAcceptRejectApplicantsListMore.visible()
                }

                fragment.swipeRefreshLayout.isRefreshing = isRefreshing
                // Converting to a set drops requests that compare equal, keeping first-seen order.
                fragment.adapter.submitList(data.vacancyRequests.toSet().toList())
            }

            // This runs even when data is null, and it is the last write to this button, so
            // hasNextPage decides its final visibility.
            fragment.binding.crmAcceptRejectApplicantsListMore.isGoneVisible = data?.hasNextPage == true
        }
    }

}
