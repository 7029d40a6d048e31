/*
 * Adapts a flow of click events into a flow of Join click types; collecting it collects the source
 * through a Map22 emitter wrapped around the caller's collector.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each click event of the source flow to [OrganizationFragment.ClickType.Join]. */
class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap2(private val thisUnsafeTransformInlined: Flow<ClickEvent>) : Flow<OrganizationFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>) {
        // Nothing runs until collect is called, and each call starts a new collection of the
        // source flow.
        thisUnsafeTransformInlined.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap22(collector))
    }
}
