/*
 * Draws a Processing state into the fragment: it sets whether the filter bar shows, hides the
 * progress view and hands the list to the accept/reject adapter.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

internal class CrmRequestsProcessingRenderer(private val fragment: CrmRequestsFragment) {

    suspend operator fun invoke(processing: RequestsState.Processing) {
        // Only the All filter with an empty list hides the filters; any other filter keeps them
        // shown.
        fragment.binding.filtersContainer.isGoneVisible = processing.requestsFilter != CrmRequestsFilter.All || processing.acceptRejectList.isNotEmpty()
        fragment.binding.moreProgress.gone()
        fragment.adapterAcceptReject.submitList(processing.acceptRejectList)
    }
}
