/*
 * Narrows an upstream flow to Processing states: each collect routes upstream values through the
 * Processing-filtering collector before they reach the caller.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated9ProcessingFlow(private val upstream: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OnViewCreated9ProcessingCollector(collector))
    }
}
