/*
 * Turns any upstream flow into a Boolean flow through LoadedCollector, one result per upstream
 * value.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoadedCollector(collector))
    }
}
