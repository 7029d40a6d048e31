/*
 * Pushes each emitted flag onto the authorization perform button's enabled state.
 */
package ru.melrero.authorization

@Suppress("RedundantSuspendModifier")
private class AuthorizeEnabledCollector(
	private val fragment: AuthorizationFragment
) {
	suspend operator fun invoke(enabled: Boolean) {
		fragment.binding.authorizationPerform.isEnabled = enabled
	}
}
