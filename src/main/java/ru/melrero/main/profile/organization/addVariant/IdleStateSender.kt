/*
 * Asks the fragment's state agent to turn its current Idle state into requestInput's result; any
 * other state stays unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

internal class IdleStateSender(private val fragment: AddVariantFragment) :
	suspend (AddVariantState.Idle) -> Unit {
	override suspend fun invoke(value: AddVariantState.Idle) {
		fragment.state.agent.send {
			when (it) {
				is AddVariantState.Idle -> it.requestInput()
				else -> it
			}
		}
	}
}
