/*
 * Draws one Input state onto the fragment's views. It loads the avatar, sets each section's
 * visibility and arrow icon from its expanded flag, and fills the organization, settlement and
 * country fields. When an organization is set, its field's end icon becomes a clear button.
 * Clicking it sends a transform to the fragment's state agent to remove the organization.
 */
package ru.melrero.main.profile_edit.organization

import androidx.core.content.ContextCompat
import arrow.core.None
import arrow.core.Some
import common.library.android.widget.isGoneVisible
import ru.melrero.R
import ru.melrero.domain.organization.Organization
import ru.melrero.images

internal class ProfileOrganizationEditInputRenderer(
  private val fragment: ProfileOrganizationEditFragment
) {

  /**
   * Every view here is written on each call, in both branches of every choice, so each render
   * fully replaces what an earlier render left.
   */
  suspend operator fun invoke(input: ProfileOrganizationEditState.Input) {
    // When the avatar holds no data, orNull passes null to load.
    fragment.images.load(input.avatar.tryGetData().orNull())
      .circleCrop()
      .into(fragment.binding.profileEditAvatar)
    // The organization container is in this group too, so collapsing the info section hides the
    // organization field along with the other info fields.
    listOf(
      fragment.binding.profileEditInfoNameContainer,
      fragment.binding.profileEditInfoSurnameContainer,
      fragment.binding.profileEditInfoGenderContainer,
      fragment.binding.profileEditInfoBirthContainer,
      fragment.binding.profileEditInfoRussianCitizenshipContainer,
      fragment.binding.profileEditInfoTypeOfEmploymentContainer,
      fragment.binding.profileEditInfoTShirtSizeContainer,
      fragment.binding.profileEditInfoOrganizationContainer,
      fragment.binding.profileEditInfoMedicalHistoryContainer,
      fragment.binding.profileEditInfoDriverLicenceContainer
    ).forEach { view ->
      view.isGoneVisible = input.isInfoExpanded
    }
    // The arrow goes in the right slot, the third of the four drawable arguments: up while
    // expanded, down while collapsed.
    fragment.binding.profileEditInfoTitle.setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      ContextCompat.getDrawable(
        fragment.requireContext(),
        if (input.isInfoExpanded) R.drawable.ic_arrow_up
        else R.drawable.ic_arrow_down
      ),
      null
    )
    // With no organization, the end icon is a drop-down arrow and its click listener is cleared.
    // With one, it is a close icon that removes the organization.
    when (input.organization.tryGetData()) {
      is None -> {
        fragment.binding.profileEditInfoOrganizationContainer.setEndIconDrawable(R.drawable.ic_arrow_drop_down)
        fragment.binding.profileEditInfoOrganizationContainer.setEndIconOnClickListener(null)
      }
      is Some<Organization> -> {
        fragment.binding.profileEditInfoOrganizationContainer.setEndIconDrawable(R.drawable.ic_close)
        fragment.binding.profileEditInfoOrganizationContainer.setEndIconOnClickListener {
          // The transform checks the state when it is applied, not when the button was drawn. If
          // the state is no longer Input by then, it is returned unchanged, so a late click has no
          // effect.
          fragment.state.agent.send { old ->
            when (old) {
              is ProfileOrganizationEditState.Input -> old.removeOrganization()
              else -> old
            }
          }
        }
      }
    }
    // With no organization, the text is set to null rather than a name.
    fragment.binding.profileEditInfoOrganization.setText(
      input.organization.tryGetData().orNull()?.name
    )
    fragment.binding.profileEditContactsSettlement.setText(input.settlement.tryGetData().orNull())
    fragment.binding.profileEditContactsCountry.setText(input.country.tryGetData().orNull())
    // Contacts fields share the single isContactsExpanded flag.
    listOf(
      fragment.binding.profileEditContactsPhoneContainer,
      fragment.binding.profileEditContactsEmailContainer,
      fragment.binding.profileEditContactsCountryContainer,
      fragment.binding.profileEditContactsSettlementContainer
    ).forEach { view ->
      view.isGoneVisible = input.isContactsExpanded
    }
    fragment.binding.profileEditContactsTitle.setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      ContextCompat.getDrawable(
        fragment.requireContext(),
        if (input.isContactsExpanded) R.drawable.ic_arrow_up
        else R.drawable.ic_arrow_down
      ),
      null
    )
    listOf(
      fragment.binding.profileEditSocialsVkContainer,
      fragment.binding.profileEditSocialsOkContainer
    ).forEach { view ->
      view.isGoneVisible = input.isSocialsExpanded
    }
    fragment.binding.profileEditSocialsTitle.setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      ContextCompat.getDrawable(
        fragment.requireContext(),
        if (input.isSocialsExpanded) R.drawable.ic_arrow_up
        else R.drawable.ic_arrow_down
      ),
      null
    )
    // The about and additional sections each toggle one container instead of a list.
    fragment.binding.profileEditAboutContainer.isGoneVisible = input.isAboutExpanded
    fragment.binding.profileEditAboutTitle.setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      ContextCompat.getDrawable(
        fragment.requireContext(),
        if (input.isAboutExpanded) R.drawable.ic_arrow_up
        else R.drawable.ic_arrow_down
      ),
      null
    )
    fragment.binding.profileEditAdditionalContainer.isGoneVisible = input.isAdditionalExpanded
    fragment.binding.profileEditAdditionalTitle.setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      ContextCompat.getDrawable(
        fragment.requireContext(),
        if (input.isAdditionalExpanded) R.drawable.ic_arrow_up
        else R.drawable.ic_arrow_down
      ),
      null
    )
  }
}
