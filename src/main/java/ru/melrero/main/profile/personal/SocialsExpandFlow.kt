/*
 * Adapts the socials adapter's Unit expand signals into a ClickType flow through
 * SocialsExpandCollector.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.personal.PersonalProfileFragment.ClickType

internal class SocialsExpandFlow(
  private val flow: Flow<Unit>
) : Flow<ClickType> {

  override suspend fun collect(collector: FlowCollector<ClickType>) {
    // Each collect call starts a new collection of the source.
    flow.collect(SocialsExpandCollector(collector))
  }
}
