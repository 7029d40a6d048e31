/*
 * Forwards each Displaying state paired with the fragment account's identity, dropping it while
 * info or identity is null.
 */
package ru.melrero.main.requests

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.UserId

internal class DisplayingPairCollector<T>(
    private val collector: FlowCollector<Pair<RequestsFilterState.Displaying, UserId>>,
    private val fragment: RequestsFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The upstream must emit only Displaying values, because any other value throws
        // ClassCastException here.
        val displaying = value as RequestsFilterState.Displaying
        val pair = fragment.accountManager.info?.identity?.let { displaying to it }

        if (pair != null) {
            collector.emit(pair)
        }
    }
}
