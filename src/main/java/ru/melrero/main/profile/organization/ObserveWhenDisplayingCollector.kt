/*
 * Filters values so only Displaying profile organization states reach the wrapped collector.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWhenDisplayingCollector constructor(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and any other type or state are dropped without emitting.
        if (value is ProfilePersonalOrganizationState.Displaying) {
            collector.emit(value)
        }
    }
}
