/*
 * Wraps a downstream collector and filters by runtime type: any value that is not a Choice is
 * dropped, and emit returns without forwarding it.
 */
package ru.melrero.organization_selector

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [OrganizationSelectorState.Choice] values. */
class OrganizationSelectorObserveWhenChoiceCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is OrganizationSelectorState.Choice) {
            collector.emit(value)
        }
    }
}
