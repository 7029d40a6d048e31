/*
 * Wraps an upstream flow with ReloadingCollector, giving one foreground-reload flag per upstream
 * value.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReloadingFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReloadingCollector(collector))
    }
}
