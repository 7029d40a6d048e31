/*
 * Wraps an upstream flow so every collected value becomes the model's current hasUserAccount()
 * answer, via HasAccountMapCollector.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAccountFlow(
    private val upstream: Flow<Boolean>,
    private val model: EventViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasAccountMapCollector(collector, model))
    }
}
