/*
 * Narrows a flow of OrganizationState to the organization load state held inside the Processing
 * variant, yielding a LoadDataByIdentityState keyed by OrganizationId; the collector's cast
 * accepts only Processing values.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organization.Organization

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap14(public val
        `$this_unsafeTransformInlined`: Flow<OrganizationState>): Flow<LoadDataByIdentityState<Organization,
        OrganizationId>> {
  /**
   * Returns when the upstream flow completes; a failed cast in the collector ends collection with
   * a ClassCastException.
   */
  public override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState<Organization,
      OrganizationId>>): Unit {
    `$this_unsafeTransformInlined`.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap14Collector(collector))
  }
}
