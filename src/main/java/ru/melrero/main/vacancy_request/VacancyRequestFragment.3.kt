package ru.melrero.main.vacancy_request

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import common.library.android.string.rString
import common.library.android.widget.visible
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.databinding.LayoutProfileEditEducationBinding
import ru.melrero.databinding.LayoutProfileEditJobBinding
import ru.melrero.databinding.LayoutProfileEditLanguageBinding
import ru.melrero.databinding.LayoutVacancyRequestCheckFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestFieldsContactItemBinding
import ru.melrero.databinding.LayoutVacancyRequestSelectContainerFieldBinding
import ru.melrero.databinding.LayoutVacancyRequestTextFieldBinding
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class VacancyRequestFragment :
    BaseFragment(),
    HasCustomToolbar {

    private lateinit var binding: FragmentVacancyRequestBinding

    // Finds the first invalid field of the form, marks it and scrolls to it; sends the request when all fields are valid.
    private fun process() {
        // Any state other than Input makes this a no-op, so a tap while the request is already
        // sending does nothing.
        val input = state.value as? VacancyRequestState.Input
            ?: return

        // Brings the Ui helpers makeAccent and getAbsoluteTopWithOffset into scope for the
        // branches below.
        with(Ui) {
            // Branches are checked in this order and only the first failing one runs, so the order
            // decides which single error the user sees per tap. Reordering changes which field is
            // flagged first, and the request goes out only when none match.
            when {
                // The calendar, requirements, driver licence, passport, contacts and offer blocks
                // have no accent call; the error appears only as a message after the scroll.
                !input.isVacancyPeriodsValid -> {
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestCalendar.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_date_empty.rString)
                }
                !input.isRequirementsValid -> {
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFields.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_requirements_empty.rString)
                }
                !input.isBirthValid -> {
                    binding.vacancyRequestFieldsBirthInputContainer.makeAccent(binding.vacancyRequestFieldsBirth, getString(R.string.field_birth_date_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsBirthContainer.getAbsoluteTopWithOffset())
                }
                !input.isSettlementValid -> {
                    binding.vacancyRequestFieldsSettlementInputContainer.makeAccent(binding.vacancyRequestFieldsSettlement, getString(R.string.vacancy_request_address_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSettlementContainer.getAbsoluteTopWithOffset())
                }
                !input.isGenderValid -> {
                    binding.vacancyRequestFieldsGenderInputContainer.makeAccent(binding.vacancyRequestFieldsGender, getString(R.string.field_gender_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsGenderContainer.getAbsoluteTopWithOffset())
                }
                !input.isPhoneValid -> {
                    binding.vacancyRequestFieldsPhoneInputContainer.makeAccent(binding.vacancyRequestFieldsPhone, getString(R.string.vacancy_request_phone_not_valid))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPhoneContainer.getAbsoluteTopWithOffset())
                }
                !input.isVolunteerOrganizationValid -> {
                    binding.vacancyRequestFieldsVolunteerOrganizationInputContainer.makeAccent(
                        binding.vacancyRequestFieldsVolunteerOrganization,
                        getString(R.string.vacancy_request_organisation_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsVolunteerOrganizationContainer.getAbsoluteTopWithOffset())
                }
                !input.isLanguagesValid -> {
                    // Child views are bound by list index, so the container must hold one child
                    // per item, in list order. Every item is passed to the marker, not just the
                    // first failing one. If the list data is absent nothing is marked, but the
                    // scroll still happens.
                    input.languages.tryGetData().orNull()?.forEachIndexed { index, item ->
                        LayoutProfileEditLanguageBinding.bind(binding.vacancyRequestFieldsLanguages.getChildAt(index)).markLanguageWithError(item)
                    }
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsLanguagesContainer.getAbsoluteTopWithOffset())
                }
                !input.isTypeOfEmploymentValid -> {
                    binding.vacancyRequestFieldsTypeOfEmploymentInputContainer.makeAccent(
                        binding.vacancyRequestFieldsTypeOfEmployment,
                        getString(R.string.field_type_of_employment_empty)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsTypeOfEmploymentContainer.getAbsoluteTopWithOffset())
                }
                !input.isEducationLevelValid -> {
                    binding.vacancyRequestFieldsEducationLevelInputContainer.makeAccent(
                        binding.vacancyRequestFieldsEducationLevel,
                        getString(R.string.field_education_level_empty)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsEducationLevelContainer.getAbsoluteTopWithOffset())
                }
                !input.isEducationsValid -> {
                    // Same index-to-child pairing as languages; educations and their child views
                    // must stay in the same order and count.
                    input.educations.tryGetData().orNull()?.forEachIndexed { index, item ->
                        LayoutProfileEditEducationBinding.bind(binding.vacancyRequestFieldsEducations.getChildAt(index)).markEducationWithError(item)
                    }
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsEducationContainer.getAbsoluteTopWithOffset())
                }
                !input.isJobsValid -> {
                    // Same index-to-child pairing for jobs.
                    input.jobs.tryGetData().orNull()?.forEachIndexed { index, item ->
                        LayoutProfileEditJobBinding.bind(binding.vacancyRequestFieldsJobs.getChildAt(index)).markJobWithError(item)
                    }
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsJobContainer.getAbsoluteTopWithOffset())
                }
                !input.isTShirtSizeValid -> {
                    binding.vacancyRequestFieldsTShirtSizeInputContainer.makeAccent(binding.vacancyRequestFieldsTShirtSize, getString(R.string.field_t_shirt_size_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsTShirtSizeContainer.getAbsoluteTopWithOffset())
                }
                !input.isActualAddressValid -> {
                    binding.vacancyRequestFieldsActualAddressInputContainer.makeAccent(binding.vacancyRequestFieldsActualAddress, getString(R.string.vacancy_request_address_empty))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsActualAddressContainer.getAbsoluteTopWithOffset())
                }
                !input.isVkValid -> {
                    binding.vacancyRequestFieldsSocialVkInputContainer.makeAccent(binding.vacancyRequestFieldsSocialVk, getString(R.string.vacancy_request_socials_not_valid))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialVkContainer.getAbsoluteTopWithOffset())
                }
                !input.isTelegramValid -> {
                    binding.vacancyRequestFieldsSocialTelegramInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialTelegram,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialTelegramContainer.getAbsoluteTopWithOffset())
                }
                !input.isFacebookValid -> {
                    binding.vacancyRequestFieldsSocialFacebookInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialFacebook,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialFacebookContainer.getAbsoluteTopWithOffset())
                }
                !input.isOkValid -> {
                    binding.vacancyRequestFieldsSocialOkInputContainer.makeAccent(binding.vacancyRequestFieldsSocialOk, getString(R.string.vacancy_request_socials_not_valid))
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialOkContainer.getAbsoluteTopWithOffset())
                }
                !input.isYoutubeValid -> {
                    binding.vacancyRequestFieldsSocialYoutubeInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialYoutube,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialYoutubeContainer.getAbsoluteTopWithOffset())
                }
                !input.isInstagramValid -> {
                    binding.vacancyRequestFieldsSocialInstagramInputContainer.makeAccent(
                        binding.vacancyRequestFieldsSocialInstagram,
                        getString(R.string.vacancy_request_socials_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsSocialInstagramContainer.getAbsoluteTopWithOffset())
                }
                !input.isDriverLicenseValid -> {
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsDriverLicenceContainer.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_driver_license_empty.rString)
                }
                !input.isMotivationLetterValid -> {
                    binding.vacancyRequestFieldsMotivationLetterInputContainer.makeAccent(
                        binding.vacancyRequestFieldsMotivationLetter,
                        getString(R.string.vacancy_request_letter_not_valid)
                    )
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsMotivationLetterContainer.getAbsoluteTopWithOffset())
                }
                !input.isPassportValid -> {
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPassportContainer.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_passport_not_valid.rString)
                }
                !input.isContactPersonValid -> {
                    // contactPersons is read as a plain list, not through tryGetData, and again
                    // each item is paired with the child at the same index.
                    input.contactPersons.forEachIndexed { index, item ->
                        LayoutVacancyRequestFieldsContactItemBinding.bind(binding.vacancyRequestFieldsContactContainer.getChildAt(index)).markPersonContactsWithError(item)
                    }
                    // This uses the title's x and y offsets inside its parent rather than
                    // getAbsoluteTopWithOffset. It also scrolls horizontally by the title's x.
                    binding.vacancyRequestContent.smoothScrollTo(binding.vacancyRequestFieldsContactTitle.x.toInt(), binding.vacancyRequestFieldsContactTitle.y.toInt())
                    messageDisplay.showMessage(R.string.vacancy_request_contact_not_valid.rString)
                }
                !input.isPersonNameValid -> {
                    when {
                        // A missing name wins over a missing surname, so a form with both empty
                        // flags only the name first.
                        input.personName.tryGetData().orNull().isNullOrEmpty() -> {
                            binding.vacancyRequestFieldsPersonNameNameContainer.makeAccent(
                                binding.vacancyRequestFieldsPersonNameName,
                                getString(R.string.vacancy_request_name_not_valid)
                            )
                            binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPersonNameContainer.getAbsoluteTopWithOffset())
                        }
                        input.personSurname.tryGetData().orNull().isNullOrEmpty() -> {
                            binding.vacancyRequestFieldsPersonNameSurnameContainer.makeAccent(
                                binding.vacancyRequestFieldsPersonNameSurname,
                                getString(R.string.vacancy_request_surname_not_valid)
                            )
                            binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestFieldsPersonNameSurnameContainer.getAbsoluteTopWithOffset())
                        }
                    }
                }
                !input.isTextTypeFieldsListValid -> {
                    // Only the first invalid text field is marked. If the list data is absent, the
                    // block does nothing and does not scroll.
                    input.textTypeFields.tryGetData().orNull()?.firstOrNull { input.textTypeFieldsInvalidCondition(it) }?.let {
                        // first() throws if getTargetView finds no view, so every dynamic field
                        // checked here must already have an inflated view.
                        val view = getTargetView(it).first()
                        val textBinding = LayoutVacancyRequestTextFieldBinding.bind(view)
                        textBinding.vacancyRequestFieldsTextInputContainer.makeAccent(
                            textBinding.vacancyRequestFieldsText,
                            getString(R.string.field_empty_help)
                        )
                        // The field's y inside the dynamic container is added to the container's
                        // own y to give a target position in the scroll content. For example, a
                        // container at 800 and a field at 120 inside it scroll to 920.
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isIntegerTypeFieldsListValid -> {
                    // Integer fields reuse the text field layout, so the same binding and accent
                    // apply.
                    input.integerTypeFields.tryGetData().orNull()?.firstOrNull { input.integerTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()
                        val textBinding = LayoutVacancyRequestTextFieldBinding.bind(view)
                        textBinding.vacancyRequestFieldsTextInputContainer.makeAccent(
                            textBinding.vacancyRequestFieldsText,
                            getString(R.string.field_empty_help)
                        )
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isBooleanTypeFieldsListValid -> {
                    input.booleanTypeFields.tryGetData().orNull()?.firstOrNull { input.booleanTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()
                        val checkBinding = LayoutVacancyRequestCheckFieldBinding.bind(view)
                        // The check layout has no input container to accent, so its separate error
                        // view is shown instead.
                        checkBinding.vacancyRequestFieldsCheckError.visible()
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isCheckboxesTypeFieldsListValid -> {
                    input.checkboxesTypeFields.tryGetData().orNull()?.firstOrNull { input.checkboxesTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()
                        // Checkbox groups are bound with the select-container layout and flagged
                        // through its error view.
                        val checkBinding = LayoutVacancyRequestSelectContainerFieldBinding.bind(view)
                        checkBinding.vacancyRequestFieldsSelectContainerError.visible()
                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isSelectTypeFieldsListValid -> {
                    input.selectTypeFields.tryGetData().orNull()?.firstOrNull { input.selectTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()

                        // A select field may use either of two layouts, an input pair or an option
                        // container. findViewById returns null for ids missing from the inflated
                        // view, which tells them apart.
                        val container = view.findViewById<TextInputLayout>(R.id.vacancy_request_fields_select_input_container)
                        val select = view.findViewById<TextInputEditText>(R.id.vacancy_request_fields_select)

                        val error = view.findViewById<MaterialTextView>(R.id.vacancy_request_fields_select_container_error)

                        // The input accent is preferred when both views exist. If neither layout's
                        // views are found, no error is shown but the scroll still runs.
                        if (container != null && select != null) {
                            container.makeAccent(select, getString(R.string.field_empty_help))
                        } else if (error != null) {
                            error.visible()
                        }

                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                !input.isImageTypeFieldsListValid -> {
                    input.imageTypeFields.tryGetData().orNull()?.firstOrNull { input.imageTypeFieldsInvalidCondition(it) }?.let {
                        val view = getTargetView(it).first()

                        // The !! throws if the image field's view lacks this error id, so every
                        // image field view must include it.
                        val error = view.findViewById<TextView>(R.id.vacancy_request_fields_image_error)!!
                        error.visible()

                        binding.vacancyRequestContent.smoothScrollTo(0, (binding.vacancyRequestFieldsContainer.y + view.y).toInt())
                    }
                }
                // The offer is checked after every form field, so field errors are reported before
                // the missing acceptance.
                !input.isOfferAccepted -> {
                    binding.vacancyRequestContent.smoothScrollTo(0, binding.vacancyRequestOfferContainer.getAbsoluteTopWithOffset())
                    messageDisplay.showMessage(R.string.vacancy_request_offer_not_accepted.rString)
                }
                else -> {
                    // Both analytics events fire only when every check has passed, and before the
                    // state change.
                    firebaseAnalyticManager.sendSimpleEvent("vacancy_request_perform_click")
                    metricManager.sendSimpleEvent("vacancy_request_perform_click")
                    // The transition is typed on Input, matching the guard at the top, and the
                    // resulting sending state makes later calls return early.
                    state.sendWhen<VacancyRequestState, VacancyRequestState.Input> {
                        toSending()
                    }
                }
            }
        }
    }
}
