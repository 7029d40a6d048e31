/*
 * Observes the screen state through the load-state operators and drops consecutive equal values.
 * Each value that remains triggers one request for the awaiting-rate vacancy, and the outcome is
 * sent back into the state.
 */
package ru.melrero.main.profile.comments

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged

class ReadyToRateLoader(private val state: ScreenState<CommentsState>,
                        private val fragment: CommentsFragment) {
    suspend fun load() = state.observe()
        .loadStateChanges()
        .plainInProgress()
        .distinctUntilChanged()
        .filterDefined()
        .unwrapPlain()
        .collect {
            // A failure other than cancellation is logged and sent as a failed state, so
            // collection goes on for later values.
            try {
                val response = fragment.api.profile().getAwaitingRateVacancy()
                state.agent.send(readyToRateLoaded(response))
            } catch (e: CancellationException) {
                // Cancellation ends the load without a state change
            } catch (e: Throwable) {
                fragment.logger.warning(readyToRateWarning)
                state.agent.send(readyToRateFailed(e))
            }
        }
}
