/*
 * Turns each UI effect from the profile edit view model into one action on the fragment: a
 * navigation, a selector fragment shown on the parent fragment manager, or a message. Each
 * selector is created with a request code taken from the fragment, and most also get the
 * fragment's bundler. The user passed in is used only for its id, on the change email route. The
 * collector holds no state of its own, so every effect is handled on its own, in the order it
 * arrives.
 */
package ru.melrero.main.profile_edit

import androidx.navigation.fragment.findNavController
import common.library.android.string.r
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.change_email.ChangeEmailFragment
import ru.melrero.domain.profile.User
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile_edit.education_level.SelectEducationLevelMenuFragment
import ru.melrero.main.profile_edit.gender.SelectGenderMenuFragment
import ru.melrero.main.profile_edit.language.SelectLanguageLevelMenuFragment
import ru.melrero.main.profile_edit.language.SelectLanguageMenuFragment
import ru.melrero.main.profile_edit.t_shirt_size.SelectTShirtSizeMenuFragment
import ru.melrero.main.profile_edit.type_of_employment.SelectTypeOfEmploymentMenuFragment
import ru.melrero.organization_selector.OrganizationSelectorFragment
import common.library.android.intent.bundler.intoBundle

internal class UiEffectCollector(
	private val fragment: ProfileEditFragment,
	private val user: User
) : FlowCollector<ProfileEditViewModel.UiEffect> {

	override suspend fun emit(value: ProfileEditViewModel.UiEffect) {
		when (value) {
			is ProfileEditViewModel.UiEffect.NavigateToChangeEmail -> {
				// This is the only branch that reads the user. It navigates through the nav
				// controller with the user's id and the fragment's change email request code.
				ChangeEmailFragment
					.navigate(fragment.findNavController(), fragment.bundler)
					.toChangeEmailFragment(user.id, fragment.requestCodeChangeEmailFragment)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectLanguage -> {
				// The hidden languages are converted to a persistent list, and the effect's
				// position is passed on unchanged alongside the currently checked language.
				SelectLanguageMenuFragment
					.create(
						fragment.requestCodeSelectLanguage,
						value.checkedLanguage,
						value.hiddenLanguages.toPersistentList(),
						value.position,
						fragment.bundler
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectLanguageLevel -> {
				SelectLanguageLevelMenuFragment
					.create(
						fragment.requestCodeSelectLanguageLevel,
						value.languageLevel,
						value.position,
						fragment.bundler
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectGender -> {
				// The gender options come from a string array resource and are copied to a
				// persistent list. The effect supplies only the current choice.
				SelectGenderMenuFragment
					.create(
						fragment.requestCodeSelectGender,
						value.gender,
						fragment
							.resources
							.getStringArray(R.array.profile_edit_info_gender)
							.toList().toPersistentList(),
						fragment.bundler
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectOrganization -> {
				// The organization selector gets only a request code and the bundler, with no
				// current value.
				OrganizationSelectorFragment
					.create(fragment.requestCodeSelectOrganization, fragment.bundler)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectTypeOfEmployment -> {
				SelectTypeOfEmploymentMenuFragment
					.create(
						fragment.requestCodeSelectTypeOfEmployment,
						value.typeOfEmployment,
						fragment.bundler
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectTShirtSize -> {
				// The size options are read from resources in the same way as the gender options.
				SelectTShirtSizeMenuFragment
					.create(
						fragment.requestCodeSelectTShirtSize,
						value.tShirtSize,
						fragment
							.resources
							.getStringArray(R.array.profile_edit_t_shirt_sizes)
							.toList().toPersistentList(),
						fragment.bundler
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectEducationLevel -> {
				SelectEducationLevelMenuFragment
					.create(
						fragment.requestCodeSelectEducation,
						value.educationLevel,
						fragment.bundler
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectCountry -> {
				// The country picker takes only a request code. The bundler is not passed here or
				// in the two address cases below.
				AddressSelectorFragment
					.createCountry(fragment.requestCodeSelectCountry)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectSettlement -> {
				// If the effect has no country, the settlement search falls back to Country.All.
				// The address case below does the same.
				AddressSelectorFragment
					.createSettlement(
						fragment.requestCodeSelectSettlement,
						value.country ?: Country.All
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToSelectAddress -> {
				AddressSelectorFragment
					.createAddress(
						fragment.requestCodeSelectAddress,
						value.country ?: Country.All
					)
					.show(fragment.parentFragmentManager, null)
			}

			is ProfileEditViewModel.UiEffect.NavigateToEditPassport -> {
				// The passport editor is reached through a fixed navigation action, and the
				// effect's request is packed into the argument bundle by the fragment's bundler.
				fragment.findNavController().navigate(
					R.id.main__profile_edit__to__main__profile_edit___passport_edit,
					fragment.bundler.intoBundle(value.request)
				)
			}

			is ProfileEditViewModel.UiEffect.SaveUserCompleted -> {
				// After a successful save, the screen navigates along the action to the profile_me
				// destination, passing true.
				PersonalProfileFragment
					.navigate(fragment.findNavController(), fragment.bundler)
					.toProfileMeAfterEditing(R.id.main__profile_edit__to__main__profile_me, true)
			}

			is ProfileEditViewModel.UiEffect.SaveUserFailed -> {
				// If a failed save carries no error, nothing is shown.
				value.error?.let { fragment.messageDisplay.showMessage(it) }
			}

			is ProfileEditViewModel.UiEffect.ShowMessage -> {
				// The message is turned into text with the fragment's context. requireContext
				// throws if the fragment is not attached. The text is then converted with r before
				// it is displayed.
				fragment.messageDisplay.showMessage(value.message.toString(fragment.requireContext()).r)
			}
		}
	}
}
