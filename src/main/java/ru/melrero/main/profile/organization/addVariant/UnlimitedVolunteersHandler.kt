/*
 * Handles the unlimited-volunteers flag by setting the volunteer count input's isGoneVisible to
 * the negated flag, then sending the flag to the agent, where only an Input state records it.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.android.widget.isGoneVisible
private class UnlimitedVolunteersHandler(private val fragment: AddVariantFragment) :
	suspend (Boolean) -> Unit {
	override suspend fun invoke(isUnlimitedVolunteers: Boolean) {
		fragment.binding.profileMeOrganizatorVolunteerCountInput.isGoneVisible = !isUnlimitedVolunteers
		fragment.state.agent.send {
			when (it) {
				is AddVariantState.Input -> it.inputIsUnlimitedVolunteers(isUnlimitedVolunteers)
				else -> it
			}
		}
	}
}
