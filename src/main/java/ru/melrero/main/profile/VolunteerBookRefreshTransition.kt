/*
 * Refreshes a Processing state and returns any other state, such as Idle, unchanged.
 */
package ru.melrero.main.profile

class VolunteerBookRefreshTransition :
  suspend (VolunteerBookState) -> VolunteerBookState {
  override suspend fun invoke(state: VolunteerBookState): VolunteerBookState = when (state) {
    is VolunteerBookState.Processing -> state.refresh()
    else -> state
  }
}
