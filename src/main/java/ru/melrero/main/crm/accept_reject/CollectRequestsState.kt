/*
 * Collects the view model's requests state with an ApplicantsPagedCollector bound to this
 * fragment, never returning.
 */
package ru.melrero.main.crm.accept_reject

internal suspend fun CrmAcceptRejectApplicationFragment.collectRequestsState(): Nothing =
    viewModel
        .requestsState
        .collect(ApplicantsPagedCollector(this))
