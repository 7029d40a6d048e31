/*
 * Unwraps the loaded Organization from a flow of LoadDataByIdentityState, so downstream code
 * receives plain Organization values; its input type matches the Map14 pair's output, so the two
 * can chain from OrganizationState to Organization.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap15(public val
        `$this_unsafeTransformInlined`: Flow<LoadDataByIdentityState<Organization, OrganizationId>>): Flow<Organization> {
  /**
   * Only states of class Idle.Loaded get through; any other state reaching the collector throws.
   */
  public override suspend fun collect(collector: FlowCollector<Organization>): Unit {
    `$this_unsafeTransformInlined`.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap15Collector(collector))
  }
}
