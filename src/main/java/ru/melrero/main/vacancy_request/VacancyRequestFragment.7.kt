package ru.melrero.main.vacancy_request

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import common.library.android.widget.gone
import common.library.core.variable.sendWhen
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.databinding.LayoutVacancyRequestSelectContainerFieldBinding
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldType

class VacancyRequestFragment :
    BaseFragment(),
    HasCustomToolbar {

    private lateinit var binding: FragmentVacancyRequestBinding

    /**
     * A set, so hiding a field reached through several chains stores it once and one remove shows
     * it again.
     */
    val invisibleFields: MutableSet<VacancyRequestField> = mutableSetOf()

    /**
     * Built from the runtime class name, e.g.
     * "ru.melrero.main.vacancy_request.VacancyRequestFragment.selectCustomFieldValue", so the menu's
     * result goes back under a key unique to this screen.
     */
    private val requestCodeSelectCustomFieldValue: String = "${javaClass.name}.selectCustomFieldValue"

    /**
     * Hides or shows the fields that depend on [choice] of [customField], following chains of dependants.
     */
    private fun onRequirementCheckboxChanged(
        view: View,
        dependantFields: List<Triple<VacancyRequestField, String, VacancyRequestField>>,
        vacancyRequestFragment: VacancyRequestFragment,
        customField: VacancyRequestField,
        choice: String,
        checkBoxView: CheckBox,
        customFieldsParentView: View
    ) {
        // The error view may be absent from this layout; the safe call then does nothing.
        view.findViewById<TextView>(R.id.vacancy_request_fields_select_container_error)
            ?.gone()

        val parentField =
            dependantFields.firstOrNull { it.first == customField }
        val childrenFieldsList =
            dependantFields.filter { it.first == customField }

        // parentField is non-null exactly when childrenFieldsList is non-empty, so an unrelated
        // field skips straight to recording the choice.
        parentField?.let {
            // Each entry reads as (parent field, choice value, dependant field); only entries for
            // the toggled choice apply.
            childrenFieldsList.forEach { dependantField ->
                if (dependantField.second == choice) {
                    if (checkBoxView.isChecked) {
                        // Starts one level below the direct dependant, which is added after the
                        // loop.
                        var item =
                            dependantFields.firstOrNull { it.first == dependantField.third }
                        // Walks the chain one link at a time, using only the first entry whose
                        // parent is the current field, and hides each dependant it reaches.
                        while (item != null) {
                            vacancyRequestFragment.invisibleFields.add(item.third)
                            item =
                                dependantFields.firstOrNull { it.first == item?.third }
                        }
                        vacancyRequestFragment.invisibleFields.add(dependantField.third)
                    } else {
                        // Unchecking shows only the direct dependant again; fields further down
                        // the chain that were hidden on checking stay in invisibleFields.
                        vacancyRequestFragment.invisibleFields.remove(dependantField.third)
                    }
                }
            }
        }

        // The choice is recorded whether or not any dependant matched, after invisibleFields has
        // already been updated.
        vacancyRequestFragment.state.agent.sendWhen<VacancyRequestState.Data> {
            it.changeChoice(customField, choice)
        }
    }

    /**
     * Same hide-and-record logic as onRequirementCheckboxChanged, but clears the error through the
     * binding instead of an id lookup.
     */
    private fun onRequirementCheckboxChangedWithError(
        vacancyRequestFieldsSelectContainerBinding: LayoutVacancyRequestSelectContainerFieldBinding,
        dependantFields: List<Triple<VacancyRequestField, String, VacancyRequestField>>,
        vacancyRequestFragment: VacancyRequestFragment,
        customField: VacancyRequestField,
        choice: String,
        checkBoxView: CheckBox,
        customFieldsParentView: View,
    ) {
        vacancyRequestFieldsSelectContainerBinding.vacancyRequestFieldsSelectContainerError.gone()

        val parentField =
            dependantFields.firstOrNull { it.first == customField }
        val childrenFieldsList =
            dependantFields.filter { it.first == customField }

        parentField?.let {
            childrenFieldsList.forEach { dependantField ->
                if (dependantField.second == choice) {
                    if (checkBoxView.isChecked) {
                        var item =
                            dependantFields.firstOrNull { it.first == dependantField.third }
                        // Same chain walk as in onRequirementCheckboxChanged; only the first
                        // matching entry per field is followed.
                        while (item != null) {
                            vacancyRequestFragment.invisibleFields.add(item.third)
                            item =
                                dependantFields.firstOrNull { it.first == item?.third }
                        }
                        vacancyRequestFragment.invisibleFields.add(dependantField.third)
                    } else {
                        vacancyRequestFragment.invisibleFields.remove(dependantField.third)
                    }
                }
            }
        }

        vacancyRequestFragment.state.agent.sendWhen<VacancyRequestState.Data> {
            it.changeChoice(customField, choice)
        }
    }

    private fun onCustomValueTapped(
        vacancyRequestFragment: VacancyRequestFragment,
        selectedValue: String,
        customField: VacancyRequestField,
        customFieldsParentView: View
    ) {
        // Passes customField.id so the picked value can be matched to its field when the result
        // comes back.
        SelectCustomFieldValueMenuFragment.create(
            vacancyRequestFragment.requestCodeSelectCustomFieldValue,
            selectedValue,
            customField.choices,
            vacancyRequestFragment.bundler,
            customField.id
        ).show(vacancyRequestFragment.parentFragmentManager, null)
    }

    private fun onCustomValueClicked(
        vacancyRequestFragment: VacancyRequestFragment,
        selectedValue: String,
        customField: VacancyRequestField,
        v: View
    ) {
        // Opens the same menu as onCustomValueTapped with the same arguments.
        SelectCustomFieldValueMenuFragment.create(
            vacancyRequestFragment.requestCodeSelectCustomFieldValue,
            selectedValue,
            customField.choices,
            vacancyRequestFragment.bundler,
            customField.id
        ).show(vacancyRequestFragment.parentFragmentManager, null)
    }

    /**
     * Returns the views that display [field]. Custom fields are looked up by their tag.
     */
    private fun getTargetView(field: VacancyRequestField): List<View> {
        // Custom fields are found by view tag equal to field.id, so several views can share one
        // field and an untagged field yields an empty list.
        return when (field.type) {
            VacancyRequestFieldType.Text ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Integer ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Checkbox ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Checkboxes ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Radio ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Select ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            VacancyRequestFieldType.Image ->
                binding.vacancyRequestFieldsContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            // Driver licence views live in their own container and are not searched among the
            // other custom fields.
            VacancyRequestFieldType.DriverLicence ->
                binding.vacancyRequestFieldsDriverLicenceContainer.children
                    .filter { it.tag == field.id }
                    .toList()

            // ContactPerson has no view of its own here, so callers get an empty list.
            VacancyRequestFieldType.ContactPerson -> listOf()

            // Each built-in profile field maps to one fixed container, whatever its id.
            VacancyRequestFieldType.PersonName -> listOf(binding.vacancyRequestFieldsPersonNameContainer)
            VacancyRequestFieldType.Phone -> listOf(binding.vacancyRequestFieldsPhoneContainer)
            VacancyRequestFieldType.Vk -> listOf(binding.vacancyRequestFieldsSocialVkContainer)
            VacancyRequestFieldType.Telegram -> listOf(binding.vacancyRequestFieldsSocialTelegramContainer)
            VacancyRequestFieldType.Facebook -> listOf(binding.vacancyRequestFieldsSocialFacebookContainer)
            VacancyRequestFieldType.Ok -> listOf(binding.vacancyRequestFieldsSocialOkContainer)
            VacancyRequestFieldType.Instagram -> listOf(binding.vacancyRequestFieldsSocialInstagramContainer)
            VacancyRequestFieldType.Youtube -> listOf(binding.vacancyRequestFieldsSocialYoutubeContainer)
            VacancyRequestFieldType.Birthday -> listOf(binding.vacancyRequestFieldsBirthContainer)
            VacancyRequestFieldType.Passport -> listOf(binding.vacancyRequestFieldsPassportContainer)
            VacancyRequestFieldType.MotivationLetter -> listOf(binding.vacancyRequestFieldsMotivationLetterContainer)
            VacancyRequestFieldType.TShirtSize -> listOf(binding.vacancyRequestFieldsTShirtSizeContainer)
            VacancyRequestFieldType.Job -> listOf(binding.vacancyRequestFieldsJobContainer)
            VacancyRequestFieldType.Education -> listOf(binding.vacancyRequestFieldsEducationContainer)
            VacancyRequestFieldType.EducationLevel -> listOf(binding.vacancyRequestFieldsEducationLevelContainer)
            VacancyRequestFieldType.TypeOfEmployment -> listOf(binding.vacancyRequestFieldsTypeOfEmploymentContainer)
            VacancyRequestFieldType.Settlement -> listOf(binding.vacancyRequestFieldsSettlementContainer)
            VacancyRequestFieldType.ActualAddress -> listOf(binding.vacancyRequestFieldsActualAddressContainer)
            VacancyRequestFieldType.Gender -> listOf(binding.vacancyRequestFieldsGenderContainer)
            VacancyRequestFieldType.VolunteerOrganization -> listOf(binding.vacancyRequestFieldsVolunteerOrganizationContainer)
            VacancyRequestFieldType.Languages -> listOf(binding.vacancyRequestFieldsLanguagesContainer)
            // Date and Unsupported fields have no view here either and yield an empty list.
            VacancyRequestFieldType.Date -> listOf()
            VacancyRequestFieldType.Unsupported -> listOf()
        }
    }

}
