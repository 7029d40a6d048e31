/*
 * Narrows an upstream flow to Input states: each collect routes upstream values through the
 * Input-filtering collector before they reach the caller's collector.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated8ObserveWhenFlow(private val upstream: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OnViewCreated8ObserveWhenInputCollector(collector))
    }
}
