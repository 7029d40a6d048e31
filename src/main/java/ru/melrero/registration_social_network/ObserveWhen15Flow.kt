/*
 * Wraps an upstream flow so that every collect forwards just the Input registration states and
 * drops any other value.
 */
package ru.melrero.registration_social_network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen15Flow(
        private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ObserveWhen15Collector(collector))
    }
}
