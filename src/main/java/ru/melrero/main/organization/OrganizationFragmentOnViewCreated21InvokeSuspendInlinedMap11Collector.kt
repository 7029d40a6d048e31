/*
 * Receives upstream Unit values and emits ClickType.Events downstream, exactly once per input.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.FlowCollector

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap11Collector(
    public val collector: FlowCollector<OrganizationFragment.ClickType>) : FlowCollector<Unit> {
  /**
   * The Unit argument carries no data, so ignoring it loses nothing.
   */
  public override suspend fun emit(value: Unit): Unit {
    collector.emit(OrganizationFragment.ClickType.Events)
  }
}
