/*
 * Reacts to each Unit event by sending a fresh refresh transition to the fragment's state agent;
 * the event value is ignored.
 */
package ru.melrero.main.profile

@Suppress("Detekt.EmptyFunctionBlock", "Detekt.UnusedPrivateClass")
internal class VolunteerBookRefreshHandler(
  private val fragment: VolunteerBookFragment,
) : suspend (@ParameterName(name = "it") kotlin.Unit) -> kotlin.Unit {
  override suspend operator fun invoke(it: kotlin.Unit) {
    fragment.state.agent.send(VolunteerBookRefreshTransition())
  }
}
