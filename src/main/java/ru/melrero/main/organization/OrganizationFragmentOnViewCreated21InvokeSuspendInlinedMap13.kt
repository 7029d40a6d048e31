/*
 * Maps each Unit from the wrapped flow to ClickType.Vacancies, so this Unit source and the
 * ClickEvent source of the Map12 pair produce the same value.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap13(public val
        `$this_unsafeTransformInlined`: Flow<Unit>): Flow<OrganizationFragment.ClickType> {
  /**
   * Until this method is called, the wrapped upstream flow is not touched.
   */
  public override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>): Unit {
    `$this_unsafeTransformInlined`.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap13Collector(collector))
  }
}
