/*
 * Sends the Input form to the organization API as a draft, then hides the progress view and shows
 * the content. It navigates to the organization profile with the new id and DRAFT status, picking
 * the action by the current account type. Afterwards the account becomes a LegalOrganization for
 * that id, and the bottom navigation is refreshed when the host is MainActivity.
 */
package ru.melrero.main.profile.becomeOrganizator

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import common.library.android.widget.gone
import common.library.android.widget.visible

import ru.melrero.api.organization.OrganizationApi
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.MainActivity

internal suspend fun CreateOrganizationFragment.submitOrganizationDraft(
	state: CreateOrganizationState.Input
) {
	val createOrganizationDraftResponse = dobroApi
		.organization()
		.createOrganizationDraft(
			OrganizationApi.CreateOrganizationDraftBody(
				state.name,
				state.email,
				state.type?.identity?.unwrap().toString(),
				state.address!!,
				state.isMailingSelected
			)
		)

	binding.progress.gone()
	binding.content.visible()

	// The type is read here, before the also block overwrites it; checking later would always pick
	// the LegalOrganization action.
	return when (accountManager.accountType) {
		is AccountType.LegalOrganization -> findNavController().navigate(
			ru.melrero.R.id.action_createOrganizationFragment_to_profileMeOrganizationFragment_pop_profile_me_organisation,
			bundleOf("OrganizerId" to createOrganizationDraftResponse.id,
				"OrganizationStatus" to OrganizationStatus.DRAFT)
		)
		else -> findNavController().navigate(
			ru.melrero.R.id.action_createOrganizationFragment_to_profileMeOrganizationFragment_pop_main_profile,
			bundleOf("OrganizerId" to createOrganizationDraftResponse.id,
				"OrganizationStatus" to OrganizationStatus.DRAFT)
		)
	}.also {
		accountManager.accountType = AccountType.LegalOrganization(
			OrganizerId.restore(createOrganizationDraftResponse.id),
			OrganizationStatus.DRAFT
		)

		(requireActivity() as? MainActivity)?.updateBottomNav()
	}
}
