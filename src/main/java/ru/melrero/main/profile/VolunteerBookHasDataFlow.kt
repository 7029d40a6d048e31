/*
 * Turns an upstream state flow into a flow of has-data flags by wrapping each downstream collector
 * in the has-data collector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VolunteerBookHasDataFlow(
  private val upstream: Flow<VolunteerBookState>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit =
      upstream.collect(
    VolunteerBookHasDataCollector(collector))
}
