/*
 * Sends each accept click from the adapter's flow to handleAcceptRequest, along with the clicked
 * request.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.coroutines.subscribeToFlow

internal suspend fun CrmAcceptRejectApplicationFragment.collectAcceptClicks() {
    adapter.onAcceptClick.subscribeToFlow { request ->
        handleAcceptRequest(request)
    }
}
