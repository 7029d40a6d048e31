/*
 * Adapts a ClickEvent flow into a ClickType flow: each collect subscribes to the source through a
 * new ReviewsClickCollector, so every click arrives as Reviews.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewsClickFlow(
    private val flow: Flow<ClickEvent>
) : Flow<OrganizationFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>) {
        flow.collect(
            collector = ReviewsClickCollector(
                collector = collector
            )
        )
    }
}
