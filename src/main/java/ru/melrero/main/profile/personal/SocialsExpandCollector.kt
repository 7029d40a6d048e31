/*
 * Emits ClickType.SocialsExpand downstream once for each incoming Unit expand signal.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.personal.PersonalProfileFragment.ClickType

internal class SocialsExpandCollector(
  private val collector: FlowCollector<ClickType>
) : FlowCollector<Unit> {

  override suspend fun emit(value: Unit) {
    // Each signal maps to exactly one emission.
    collector.emit(ClickType.SocialsExpand)
  }
}
