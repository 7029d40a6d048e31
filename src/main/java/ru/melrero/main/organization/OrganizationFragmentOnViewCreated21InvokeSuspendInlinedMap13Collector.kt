/*
 * Emits ClickType.Vacancies downstream once per upstream Unit, suspending while the downstream
 * collector handles it.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.FlowCollector

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap13Collector(
    public val collector: FlowCollector<OrganizationFragment.ClickType>) : FlowCollector<Unit> {
  /**
   * Because emit suspends, the next upstream value waits until this call returns.
   */
  public override suspend fun emit(value: Unit): Unit {
    collector.emit(OrganizationFragment.ClickType.Vacancies)
  }
}
