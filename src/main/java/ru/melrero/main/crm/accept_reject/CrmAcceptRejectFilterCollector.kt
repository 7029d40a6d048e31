/*
 * Routes each view model UI effect to the fragment: a FilterChanged effect hands its requests
 * filter to the fragment's handleFilterChanges.
 */
package ru.melrero.main.crm.accept_reject

import kotlinx.coroutines.flow.FlowCollector

internal class CrmAcceptRejectFilterCollector(
    private val fragment: CrmAcceptRejectApplicationFragment
) : FlowCollector<CrmAcceptRejectApplicationViewModel.UiEffect> {
    override suspend fun emit(value: CrmAcceptRejectApplicationViewModel.UiEffect) = when (value) {
        is CrmAcceptRejectApplicationViewModel.UiEffect.FilterChanged -> fragment.handleFilterChanges(value.requestsFilter)
    }
}
