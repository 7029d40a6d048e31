/*
 * Adapts an untyped flow into (Displaying, UserId) pairs: each collect routes upstream values
 * through DisplayingPairCollector, which reads the fragment's identity once per emitted value.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.UserId

internal class DisplayingPairFlow(
    private val flow: Flow<*>,
    private val fragment: RequestsFragment
) : Flow<Pair<RequestsFilterState.Displaying, UserId>> {
    override suspend fun collect(collector: FlowCollector<Pair<RequestsFilterState.Displaying, UserId>>) {
        flow.collect(DisplayingPairCollector(collector, fragment))
    }
}
