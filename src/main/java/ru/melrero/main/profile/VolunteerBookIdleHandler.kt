/*
 * Reacts to an Idle state by sending a load transition that carries the stored user id to the
 * fragment's state agent.
 */
package ru.melrero.main.profile

import ru.melrero.domain.UserId

@Suppress("Detekt.EmptyFunctionBlock", "Detekt.UnusedPrivateClass")
internal class VolunteerBookIdleHandler(
  private val fragment: VolunteerBookFragment,
  private val userId: UserId,
) : suspend (@ParameterName(name = "it") VolunteerBookState.Idle) -> kotlin.Unit {
  override suspend operator fun invoke(it: VolunteerBookState.Idle) {
    fragment.state.agent.send(VolunteerBookLoadTransition(userId))
  }
}
