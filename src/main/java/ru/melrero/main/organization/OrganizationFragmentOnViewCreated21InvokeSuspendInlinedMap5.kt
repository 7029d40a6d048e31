/*
 * Adapts a flow of click events into a flow of Email click types; collecting it collects the
 * source through a Map52 emitter wrapped around the caller's collector.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each click event of the source flow to [OrganizationFragment.ClickType.Email]. */
class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap5(private val thisUnsafeTransformInlined: Flow<ClickEvent>) : Flow<OrganizationFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>) {
        // Completion or cancellation of the source ends this collect call, since it only
        // delegates.
        thisUnsafeTransformInlined.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap52(collector))
    }
}
