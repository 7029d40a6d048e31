/*
 * Collects the view model's reserved requests state through a ReservedRequestsCollector bound to
 * this fragment, never returning.
 */
package ru.melrero.main.crm.accept_reject

internal suspend fun CrmAcceptRejectApplicationFragment.collectReservedRequestsState(): Nothing =
    viewModel
        .reservedRequestsState
        .collect(ReservedRequestsCollector(this))
