/*
 * Sends each reject click from the adapter's flow to handleRejectRequest, which opens the reject
 * reason dialog.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.coroutines.subscribeToFlow

internal suspend fun CrmAcceptRejectApplicationFragment.collectRejectClicks() {
    adapter.onRejectClick.subscribeToFlow { request ->
        handleRejectRequest(request)
    }
}
