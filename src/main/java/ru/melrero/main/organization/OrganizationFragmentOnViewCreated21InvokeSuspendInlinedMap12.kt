/*
 * Maps each ClickEvent from the wrapped flow to ClickType.Vacancies, dropping the event's
 * contents, and passes the result to whoever collects this flow.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap12(public val
        `$this_unsafeTransformInlined`: Flow<ClickEvent>): Flow<OrganizationFragment.ClickType> {
  /**
   * Emissions run in the collecting coroutine, and any upstream error propagates out of this call.
   */
  public override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>): Unit {
    `$this_unsafeTransformInlined`.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap12Collector(collector))
  }
}
