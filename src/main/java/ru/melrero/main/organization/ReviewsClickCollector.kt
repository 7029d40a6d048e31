/*
 * Maps every ClickEvent to ClickType.Reviews for the wrapped collector, ignoring the event's
 * contents, so each click emits exactly one Reviews.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

class ReviewsClickCollector(
    private val collector: FlowCollector<OrganizationFragment.ClickType>
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        value.let { event ->
            collector.emit(
                value = OrganizationFragment.ClickType.Reviews
            )
        }
    }
}
