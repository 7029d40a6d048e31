/*
 * Cold flow that collects upstream anew through an InProgressCollector on each collect, so its
 * collectors see only in-progress values.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InProgressFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        upstream.collect(InProgressCollector(collector))
}
