/*
 * Starts loading for the given user only from Idle; any other state is returned unchanged, so
 * repeated sends are no-ops.
 */
package ru.melrero.main.profile

import ru.melrero.domain.UserId

class VolunteerBookLoadTransition(
  private val userId: UserId,
) : suspend (VolunteerBookState) -> VolunteerBookState {
  override suspend fun invoke(state: VolunteerBookState): VolunteerBookState = when (state) {
    is VolunteerBookState.Idle -> state.loadData(userId)
    else -> state
  }
}
