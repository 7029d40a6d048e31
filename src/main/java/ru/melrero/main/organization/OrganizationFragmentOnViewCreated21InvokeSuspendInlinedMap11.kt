/*
 * Turns every Unit emitted by the wrapped flow into ClickType.Events, so downstream collectors
 * receive a typed click value instead of a bare signal.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap11(public val
        `$this_unsafeTransformInlined`: Flow<Unit>): Flow<OrganizationFragment.ClickType> {
  /**
   * Each call starts a new collection of the upstream flow and suspends until that flow completes
   * or throws.
   */
  public override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>): Unit {
    `$this_unsafeTransformInlined`.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap11Collector(collector))
  }
}
