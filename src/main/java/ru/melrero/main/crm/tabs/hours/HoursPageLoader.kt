/*
 * Loads one page of accepted requests for the fragment's vacancy, adds them to the hours state
 * through its agent, and updates the refresh spinner and the load-more controls.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.android.string.r
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import ru.melrero.api.error_handler.safeRun
import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

class HoursPageLoader(private val fragment: HoursFragment) {

    suspend fun load(page: Int) {
        with(fragment) {
            swipeRefreshLayout.isRefreshing = true

            // On failure, a message is shown, the spinner and progress are hidden, and the
            // load-more button is re-enabled so the user can try again.
            safeRun(
                onError = {
                    messageDisplay.showMessage(
                        getString(ru.melrero.R.string.crm_requests_load_failed).r
                    )
                    swipeRefreshLayout.isRefreshing = false
                    binding.setHoursProgressMore.gone()
                    binding.setHoursListMore.isEnabled = true
                }
            ) {
                val data = api.overview().getCrmVacancyRequests(
                    vacancyId = vacancy!!.vacancyId,
                    page = page,
                    status = CrmRequestsFilter.Accepted.filterId,
                )

                swipeRefreshLayout.isRefreshing = false
                state.agent.send { HoursAddUsersAction(data)(it) }

                // Load-more stays visible only while later pages remain: with lastPage 3, page 2
                // shows it and page 3 hides it.
                binding.setHoursListMore.isGoneVisible = data.meta.lastPage > page
                binding.setHoursProgressMore.gone()
            }
        }
    }
}
