/*
 * Forwards each Idle state to the wrapped collector unchanged and drops every other state, so
 * downstream receives only Idle emissions.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.FlowCollector

class VolunteerBookFragmentOnViewCreated3ObserveWhenCollector<T>(
  private val collector: FlowCollector<VolunteerBookState>,
) : FlowCollector<VolunteerBookState> {
  override suspend fun emit(state: VolunteerBookState) {
    when (state) {
      is VolunteerBookState.Idle -> collector.emit(state)
      else -> Unit
    }
  }
}
