/*
 * Navigates to the volunteer request screen whenever the show action is clicked on a reserved
 * request.
 */
package ru.melrero.main.crm.accept_reject

import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.subscribeToFlow
import ru.melrero.R
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import common.library.android.intent.bundler.intoBundle

internal suspend fun CrmAcceptRejectApplicationFragment.observeShowRequestClicks(
    vacancy: CrmEventAdapterData.Vacancy?
) {
    reservedAdapter.onShowRequestClick.subscribeToFlow {
        // The bundler packs the request id together with the vacancy title, which is null when no
        // vacancy was passed.
        findNavController().navigate(
            R.id.action_crmAcceptRejectApplicationFragment_to_crmVolunteerRequestFragment,
            bundler.intoBundle(it.id to vacancy?.title)
        )
    }
}
