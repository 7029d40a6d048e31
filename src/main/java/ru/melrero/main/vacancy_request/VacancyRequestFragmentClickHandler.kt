/*
 * Routes a click on the vacancy request form, paired with the Input state captured with it, to the
 * picker or screen that edits that field. Most branches show a dialog fragment on
 * parentFragmentManager with a request key the fragment owns, so the chosen value comes back later
 * through that key rather than here. Date branches build a MaterialDatePicker, preselect the
 * stored date, and on confirmation send a transform to state.agent that turns the picked instant
 * into a new state. The passport registration address navigates to a separate pick-address
 * destination instead of opening a dialog.
 */
package ru.melrero.main.vacancy_request

import androidx.navigation.fragment.findNavController
import arrow.core.None
import arrow.core.Some
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.domain.navigation.Fields
import ru.melrero.domain.navigation.PickAddress
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldSubtype
import ru.melrero.main.profile_edit.education_level.SelectEducationLevelMenuFragment
import ru.melrero.main.profile_edit.gender.SelectGenderMenuFragment
import ru.melrero.main.profile_edit.t_shirt_size.SelectTShirtSizeMenuFragment
import ru.melrero.main.profile_edit.type_of_employment.SelectTypeOfEmploymentMenuFragment
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.organization_selector.OrganizationSelectorFragment
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Each branch only starts a UI flow and returns, so the call ends as soon as a dialog is shown or
 * navigation is issued, long before the user picks anything.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal suspend fun VacancyRequestFragment.handleClick(
    typeWithState: Pair<VacancyRequestFragment.ClickType, VacancyRequestState.Input>,
) {
    // currentState is the snapshot taken with the click; the Settlement and
    // PassportRegistrationAddress branches read state.value instead, so they see the latest state
    // and get null when it is not Input.
    val (clickType, currentState) = typeWithState

    when (clickType) {
        VacancyRequestFragment.ClickType.Gender -> {
            // Menu items come from the string array resource, and checkedItem is the stored gender
            // or null when none is set, so nothing is preselected then.
            val title = resources.getStringArray(R.array.profile_edit_info_gender)
            SelectGenderMenuFragment.create(
                requestKey = requestCodeSelectGender,
                checkedItem = currentState.gender.tryGetData().orNull(),
                items = title.toList().toPersistentList(),
                bundler = bundler,
            ).show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.Birth -> {
            // The calendar is capped at the current moment and the validator accepts only days
            // from LocalDate.MIN up to today, so a future birth date cannot be chosen.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setEnd(ZonedDateTime.now().toInstant().toEpochMilli())
                .setValidator(DatePickerRangeValidator(LocalDate.MIN, LocalDate.now()))

            val builder = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder.build())

            // The stored date becomes midnight UTC in epoch millis, the unit the picker's
            // selection uses; day N after the epoch gives N × 86400000.
            currentState.birth.tryGetData().orNull()?.let { oldBirth ->
                builder.setSelection(oldBirth.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            }

            val picker = builder.build().apply {
                // Runs only when the user confirms, after this function has returned; millis is
                // the picked day as UTC epoch millis, and birthdayInput turns it into a state
                // transform that the agent applies.
                addOnPositiveButtonClickListener { millis ->
                    val instant = Instant.ofEpochMilli(millis)
                    state.agent.send { birthdayInput(instant)(it) as VacancyRequestState }
                }
            }
            // Shown on the activity's fragment manager under the picker's toString tag, unlike the
            // menus, which use parentFragmentManager.
            picker.show(requireActivity().supportFragmentManager, picker.toString())
        }

        VacancyRequestFragment.ClickType.Organization -> {
            // No current organization is passed in; only the request key and bundler.
            OrganizationSelectorFragment
                .create(requestCodeSelectOrganization, bundler)
                .show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.TypeOfEmployment -> {
            // Same pattern as gender, but the menu supplies its own items.
            SelectTypeOfEmploymentMenuFragment.create(
                requestKey = requestCodeSelectTypeOfEmployment,
                checkedItem = currentState.typeOfEmployment.tryGetData().orNull(),
                bundler = bundler,
            ).show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.TShirtSize -> {
            // Sizes come from a string array resource, and the stored size, if any, is
            // preselected.
            SelectTShirtSizeMenuFragment.create(
                requestKey = requestCodeSelectTShirtSize,
                checkedItem = currentState.tShirtSize.tryGetData().orNull(),
                items = resources.getStringArray(R.array.profile_edit_t_shirt_sizes).toList().toPersistentList(),
                bundler = bundler,
            ).show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.EducationLevel -> {
            SelectEducationLevelMenuFragment.create(
                requestKey = requestCodeSelectEducation,
                checkedItem = currentState.educationLevel.tryGetData().orNull(),
                bundler = bundler,
            ).show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.Settlement -> {
            // The country is the first select-type field whose subtype is Country, taken only when
            // its content is a SimpleString; other content, no such field, or a non-Input state
            // all give the fallback.
            val screenState = state.value as? VacancyRequestState.Input
            // Country chosen in the request form, Russia when none is set
            val countryName = screenState?.selectTypeFields?.tryGetData()?.orNull()
                ?.firstOrNull { it.subtype == VacancyRequestFieldSubtype.Country }
                ?.content
                ?.let { it as? VacancyRequestFieldContent.SimpleString }
                ?.value
                ?: CountryName.Russia.title

            // The result returns under requestCodeSelectSettlement.
            AddressSelectorFragment.createSettlement(
                requestKey = requestCodeSelectSettlement,
                country = Country.Special(countryName),
            ).show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.ActualAddress -> {
            // Opens with no default value, unlike the passport registration branch.
            AddressSelectorFragment.createAddress(
                requestKey = requestCodeSelectAddress,
            ).show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.PassportRegistrationAddress -> {
            // The stored registration address, when present, is passed as defaultLocation;
            // otherwise null is passed.
            val currentAddress = (state.value as? VacancyRequestState.Input)?.registrationAddress?.tryGetData()?.orNull()
            // requiredFields names the five Fields values handed to the pick-address screen, and
            // its result is observed under requestCodeSelectPassportAddress.
            val bundle = PickAddress(
                observingResultCode = requestCodeSelectPassportAddress,
                defaultLocation = currentAddress,
                requiredFields = listOf(
                    Fields.Country,
                    Fields.City,
                    Fields.Street,
                    Fields.House,
                    Fields.NoOffice,
                ),
            )
            // Navigation goes through the generated directions, so this only works while the
            // current destination has that action in the nav graph.
            findNavController().navigate(
                VacancyRequestFragmentDirections.mainVacancyRequestToPickAddressFragment(
                    request = bundle,
                ),
            )
        }

        VacancyRequestFragment.ClickType.PassportDate -> {
            // Same constraints as the birth picker: no day after today.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setEnd(ZonedDateTime.now().toInstant().toEpochMilli())
                .setValidator(DatePickerRangeValidator(LocalDate.MIN, LocalDate.now()))

            val builder = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder.build())

            // The explicit None/Some match has the same effect as the orNull-let in the birth
            // branch; t is the Some payload.
            when (val passportDate = currentState.passportDate.tryGetData()) {
                is None -> Unit
                is Some -> builder.setSelection(
                    passportDate.t.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                )
            }

            val picker = builder.build().apply {
                addOnPositiveButtonClickListener { millis ->
                    val instant = Instant.ofEpochMilli(millis)
                    // Confirmation sends passportDateInput's transform through the agent, as in
                    // the birth branch.
                    state.agent.send { passportDateInput(instant)(it) as VacancyRequestState }
                }
            }
            picker.show(requireActivity().supportFragmentManager, picker.toString())
        }

        VacancyRequestFragment.ClickType.ForeignPassportIssueDate -> {
            // No calendar constraints are set here, so any day, past or future, can be picked for
            // the issue date.
            val builder = MaterialDatePicker.Builder.datePicker()

            when (val issueDate = currentState.foreignPassportIssueDate.tryGetData()) {
                is None -> Unit
                is Some -> builder.setSelection(
                    issueDate.t.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                )
            }

            val picker = builder.build().apply {
                addOnPositiveButtonClickListener { millis ->
                    val instant = Instant.ofEpochMilli(millis)
                    state.agent.send { foreignPassportIssueDateInput(instant)(it) as VacancyRequestState }
                }
            }
            picker.show(requireActivity().supportFragmentManager, picker.toString())
        }

        VacancyRequestFragment.ClickType.ForeignPassportExpirationDate -> {
            // Also unconstrained, so expiration dates in the future are allowed.
            val builder = MaterialDatePicker.Builder.datePicker()

            when (val expirationDate = currentState.foreignPassportExpirationDate.tryGetData()) {
                is None -> Unit
                is Some -> builder.setSelection(
                    expirationDate.t.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                )
            }

            val picker = builder.build().apply {
                addOnPositiveButtonClickListener { millis ->
                    val instant = Instant.ofEpochMilli(millis)
                    state.agent.send { foreignPassportExpirationDateInput(instant)(it) as VacancyRequestState }
                }
            }
            picker.show(requireActivity().supportFragmentManager, picker.toString())
        }

        // This click type opens nothing.
        VacancyRequestFragment.ClickType.ContactSelectType -> {
            // no-op
        }

        VacancyRequestFragment.ClickType.ContactRegistration -> {
            // Uses the same selector as the actual address; only the request key differs, which
            // keeps the two contact person results apart.
            AddressSelectorFragment.createAddress(
                requestKey = requestCodeSelectContactPersonRegistrationAddress,
            ).show(parentFragmentManager, null)
        }

        VacancyRequestFragment.ClickType.ContactActualAddress -> {
            // The request key routes this result to the contact person's actual address.
            AddressSelectorFragment.createAddress(
                requestKey = requestCodeSelectContactPersonActualAddress,
            ).show(parentFragmentManager, null)
        }
    }
}
