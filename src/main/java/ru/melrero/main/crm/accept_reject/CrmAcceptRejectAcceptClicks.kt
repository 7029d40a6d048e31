/*
 * Turns each accept click in the reserved list into an accept call for that vacancy, showing the
 * refresh spinner while the call runs.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.coroutines.subscribeToFlow
import ru.melrero.api.error_handler.safeRun
import ru.melrero.domain.VacancyId

internal suspend fun CrmAcceptRejectApplicationFragment.subscribeAcceptClicks() =
    reservedAdapter.onAcceptClick.subscribeToFlow { requestAdapter ->
        swipeRefreshLayout.isRefreshing = true

        // On failure only the spinner stops, and the counter keeps its value.
        safeRun(onError = { swipeRefreshLayout.isRefreshing = false }) {
            viewModel.acceptVacancy(VacancyId.restore(requestAdapter.id))
            swipeRefreshLayout.isRefreshing = false

            // One request left the reserved list
            binding.crmAcceptRejectApplicantsReservedCounter.apply {
                // Parses the shown counter text as an integer, so 3 becomes 2.
                text = (text.toString().toInt() - 1).toString()
            }
        }
    }
