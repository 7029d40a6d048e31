/*
 * Exposes only the Completed states of a wrapped state flow, because each collection routes
 * through a ChangeEmailFlowCollector filter.
 */
package ru.melrero.change_email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeEmailFlow(
    private val flow: Flow<ChangeEmailState>
) : Flow<ChangeEmailState.Completed> {
    override suspend fun collect(collector: FlowCollector<ChangeEmailState.Completed>) {
        flow.collect(ChangeEmailFlowCollector(collector))
    }
}
