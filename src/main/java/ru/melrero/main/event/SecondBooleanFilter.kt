/*
 * Same true-only filtering as FirstBooleanFilter, built on SecondBooleanFilterCollector for each
 * collection of the upstream flow.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondBooleanFilter(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SecondBooleanFilterCollector(collector))
    }
}
