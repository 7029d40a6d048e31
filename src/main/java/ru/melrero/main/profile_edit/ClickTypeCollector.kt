/*
 * Routes each profile-edit click type to the fragment's view model. Every emission first resets
 * input focus, then one branch per ClickType either calls a view model handler or opens the
 * fragment's date picker. Each picker is seeded from view model state, and its callback passes the
 * chosen value back into the view model. Settlement and address selection read the country
 * currently shown in the contacts country field.
 */
package ru.melrero.main.profile_edit

import common.library.core.string.nullIfBlank
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.address_selector.Country

internal class ClickTypeCollector constructor(private val fragment: ProfileEditFragment) :
    FlowCollector<ProfileEditFragment.ClickType> {
    
    override suspend fun emit(type: ProfileEditFragment.ClickType) {
        // Runs before the when for every click type, so any field being edited loses focus before
        // a selector, picker or section toggle acts.
        fragment.viewModel.resetInputFocus()
        
        when (type) {
            ProfileEditFragment.ClickType.WithoutSecondName -> {
                fragment.viewModel.checkWithoutSecondName()
            }
            ProfileEditFragment.ClickType.Gender -> {
                fragment.viewModel.onSelectGenderClick()
            }
            ProfileEditFragment.ClickType.Birth -> {
                // Seeded with the current birthPickerControl value; inputBirth only runs once the
                // picker calls back with a date. Only this picker passes true as a second
                // argument.
                fragment.showDatePicker(
                    fragment.viewModel.birthPickerControl.value.value,
                    true
                ) { dateTime -> fragment.viewModel.inputBirth(dateTime) }
            }
            ProfileEditFragment.ClickType.Organization -> {
                fragment.viewModel.onSelectOrganizationClick()
            }
            ProfileEditFragment.ClickType.TypeOfEmployment -> {
                fragment.viewModel.onSelectTypeOfEmploymentClick()
            }
            ProfileEditFragment.ClickType.TShirtSize -> {
                fragment.viewModel.onSelectTShirtSizeClick()
            }
            ProfileEditFragment.ClickType.EducationLevel -> {
                fragment.viewModel.onSelectEducationLevelClick()
            }
            ProfileEditFragment.ClickType.Country -> {
                fragment.viewModel.onSelectCountryClick()
            }
            ProfileEditFragment.ClickType.Settlement -> {
                // The country comes from the visible text field, not from view model state. Blank
                // text such as "" or "  " gives null; any other text is passed to
                // Country::Special.
                val country = fragment.binding.profileEditContactsCountry.text.toString()
                    .nullIfBlank()?.let(Country::Special)
                fragment.viewModel.onSelectSettlementClick(country)
            }
            ProfileEditFragment.ClickType.ActualAddress -> {
                // Same lookup as for settlement, so the address selector gets the country shown
                // above it, or null when that field is blank.
                val country = fragment.binding.profileEditContactsCountry.text.toString()
                    .nullIfBlank()?.let(Country::Special)
                fragment.viewModel.onSelectAddressClick(country)
            }
            ProfileEditFragment.ClickType.CheckRussianCitizenship -> {
                fragment.viewModel.checkRussianCitizenShip()
            }
            ProfileEditFragment.ClickType.MedicalHistory -> fragment.viewModel.checkMedicalHistory()
            ProfileEditFragment.ClickType.DriverLicence -> fragment.viewModel.checkDriverLicence()
            ProfileEditFragment.ClickType.InfoExpanding -> fragment.viewModel.changeInfoExpanding()
            ProfileEditFragment.ClickType.LanguagesExpanding -> fragment.viewModel.changeLanguagesExpanding()
            ProfileEditFragment.ClickType.EducationsExpanding -> fragment.viewModel.changeEducationsExpanding()
            ProfileEditFragment.ClickType.JobsExpanding -> fragment.viewModel.changeJobsExpanding()
            ProfileEditFragment.ClickType.ContactsExpanding -> fragment.viewModel.changeContactsExpanding()
            ProfileEditFragment.ClickType.SocialsExpanding -> fragment.viewModel.changeSocialsExpanding()
            ProfileEditFragment.ClickType.AboutExpanding -> fragment.viewModel.changeAboutExpanding()
            ProfileEditFragment.ClickType.AdditionalExpanding -> fragment.viewModel.changeAdditionalExpanding()
            ProfileEditFragment.ClickType.PassportEdit -> {
                // Passes the fragment's requestCodeInputPassport to the view model along with the
                // edit request.
                fragment.viewModel.onEditPassportClick(fragment.requestCodeInputPassport)
            }
            ProfileEditFragment.ClickType.PassportIssueDate -> {
                // Seeded from the current foreign passport issue date state; the picked value goes
                // to inputForeignPassportIssueDate. Unlike the birth picker, no second argument is
                // passed.
                fragment.showDatePicker(
                    fragment.viewModel.foreignPassportIssueDateState.value
                ) { dateTime -> fragment.viewModel.inputForeignPassportIssueDate(dateTime) }
            }
            ProfileEditFragment.ClickType.PassportExpirationDate -> {
                // Works like the issue date branch but reads and writes the foreign passport
                // expiration date state.
                fragment.showDatePicker(
                    fragment.viewModel.foreignPassportExpirationDateState.value
                ) { dateTime -> fragment.viewModel.inputForeignPassportExpirationDate(dateTime) }
            }
        }
    }
}
