/*
 * Sends two updates to the shared state agent: the first resets the requests filter to All, and
 * the second reloads the current accept/reject page.
 */
package ru.melrero.main.crm.tabs.requests

import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

class SendFilterMessages(val f:CrmRequestsFragment)
{
    suspend operator fun invoke() {
        // Only a Processing state is changed; any other state is returned as it is.
        f.state.agent.send {
            if (it is RequestsState.Processing)
                it.setSelectedFilter(CrmRequestsFilter.All)
            else it
        }

        // Reload the current page of requests
        f.state.agent.send {
            if (it is RequestsState.Processing)
                // Reloads the same page number, so only the filter has changed.
                it.loadAcceptRejectPage(it.acceptRejectPage)
            else it
        }
    }
}
