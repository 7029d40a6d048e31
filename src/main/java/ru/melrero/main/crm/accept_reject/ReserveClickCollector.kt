/*
 * Sends each request emitted by the adapter's onReserveClick to handleReserveClick through
 * subscribeToFlow.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.coroutines.subscribeToFlow

internal suspend fun CrmAcceptRejectApplicationFragment.observeReserveClicks() {
    adapter.onReserveClick.subscribeToFlow { request -> handleReserveClick(request) }
}
