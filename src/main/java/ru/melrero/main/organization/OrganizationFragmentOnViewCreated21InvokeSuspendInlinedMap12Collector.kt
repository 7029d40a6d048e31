/*
 * Emits ClickType.Vacancies downstream for each ClickEvent it receives.
 */
package ru.melrero.main.organization

import common.library.android.widget.ClickEvent

import kotlinx.coroutines.flow.FlowCollector

public class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap12Collector(
    public val collector: FlowCollector<OrganizationFragment.ClickType>) : FlowCollector<ClickEvent> {
  /**
   * The ClickEvent argument is never read, so every click, whatever its details, yields the same
   * ClickType value.
   */
  public override suspend fun emit(value: ClickEvent): Unit {
    collector.emit(OrganizationFragment.ClickType.Vacancies)
  }
}
