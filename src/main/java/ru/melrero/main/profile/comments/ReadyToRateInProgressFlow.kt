/*
 * Flow that runs a fresh upstream collection per collect and passes on only in-progress load
 * states.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadyToRateInProgressFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReadyToRateInProgressCollector(collector))
    }
}
