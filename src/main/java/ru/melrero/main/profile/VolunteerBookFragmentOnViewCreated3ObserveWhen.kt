/*
 * Wraps an upstream state flow so that collecting it passes only Idle states downstream, by
 * routing each emission through the matching filtering collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VolunteerBookFragmentOnViewCreated3ObserveWhen(
  private val upstream: Flow<VolunteerBookState>,
) : Flow<VolunteerBookState> {
  public override suspend fun collect(collector: FlowCollector<VolunteerBookState>): Unit =
      upstream.collect(VolunteerBookFragmentOnViewCreated3ObserveWhenCollector<VolunteerBookState>(collector))
}
