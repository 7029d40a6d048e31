/*
 * Maps every upstream emission, whatever its type or content, to ClickType.SocialsExpand for the
 * downstream collector.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.FlowCollector

class SocialsExpandClickMapCollector<T>(
    private val downstream: FlowCollector<OrganizationFragment.ClickType>,
) : FlowCollector<T> {
    /**
     * The value is ignored, and emit suspends until the downstream emit returns.
     */
    override suspend fun emit(value: T) = downstream.emit(
        OrganizationFragment.ClickType.SocialsExpand
    )
}
