/*
 * Filters an upstream flow down to its Processing states, so a later MapCollector's cast to
 * Processing holds.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandlePlainLoadingFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HandlePlainLoadingCollector(collector))
    }
}
