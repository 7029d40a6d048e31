/*
 * Handles a click that comes paired with an Input state. Depending on the click type, it opens the
 * organization, country or settlement picker, toggles one expandable section through the
 * fragment's state agent, or does nothing. Each picker is shown on the fragment's parent fragment
 * manager and tagged with a request code read from the fragment.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.string.nullIfBlank
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.main.profile_edit.organization.ProfileOrganizationEditFragment.ClickType
import ru.melrero.organization_selector.OrganizationSelectorFragment

internal class ProfileOrganizationEditClickHandler(
    private val fragment: ProfileOrganizationEditFragment
) {

    suspend operator fun invoke(pair: Pair<ClickType, ProfileOrganizationEditState.Input>) {
        val (type, input) = pair
        when (type) {
            // These click types trigger no action in this handler.
            ClickType.Birth,
            ClickType.Gender,
            ClickType.TypeOfEmployment,
            ClickType.TShirtSize,
            ClickType.EducationLevel,
            ClickType.CheckRussianCitizenship,
            ClickType.MedicalHistory,
            ClickType.DriverLicence,
            ClickType.LanguagesExpanding,
            ClickType.EducationsExpanding,
            ClickType.JobsExpanding,
            ClickType.PassportEdit,
            ClickType.TypeOfPresence -> Unit
            // Passes the fragment's bundler along with the organization request code.
            ClickType.Organization -> OrganizationSelectorFragment
                .create(fragment.requestCodeSelectOrganization, fragment.bundler)
                .show(fragment.parentFragmentManager, null)
            ClickType.Country -> AddressSelectorFragment
                .createCountry(fragment.requestCodeSelectCountry)
                .show(fragment.parentFragmentManager, null)
            // Limits settlements to the text in the contacts country field. For example, "Russia"
            // becomes Country.Special("Russia"), and when nullIfBlank returns null the picker uses
            // Country.All.
            ClickType.Settlement -> AddressSelectorFragment
                .createSettlement(
                    fragment.requestCodeSelectSettlement,
                    fragment.binding.profileEditContactsCountry.text.toString().nullIfBlank()
                        ?.let { Country.Special(it) } ?: Country.All)
                .show(fragment.parentFragmentManager, null)
            // Only an Input state is changed; any other state is passed through as is.
            ClickType.InfoExpanding -> fragment.state.agent.send { state ->
                if (state is ProfileOrganizationEditState.Input) state.changeInfoExpanding() else state
            }
            // Each toggle works on the state handed to the lambda by the agent, not on the input
            // taken from the pair.
            ClickType.ContactsExpanding -> fragment.state.agent.send { state ->
                if (state is ProfileOrganizationEditState.Input) state.changeContactsExpanding() else state
            }
            ClickType.SocialsExpanding -> fragment.state.agent.send { state ->
                if (state is ProfileOrganizationEditState.Input) state.changeSocialsExpanding() else state
            }
            ClickType.AboutExpanding -> fragment.state.agent.send { state ->
                if (state is ProfileOrganizationEditState.Input) state.changeAboutExpanding() else state
            }
            ClickType.AdditionalExpanding -> fragment.state.agent.send { state ->
                if (state is ProfileOrganizationEditState.Input) state.changeAdditionalExpanding() else state
            }
        }
    }

}
