package ru.melrero.main.vacancy_request

import com.prolificinteractive.materialcalendarview.CalendarDay
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentVacancyRequestBinding
import ru.melrero.databinding.LayoutProfileEditEducationBinding
import ru.melrero.databinding.LayoutProfileEditJobBinding
import ru.melrero.databinding.LayoutProfileEditLanguageBinding
import ru.melrero.databinding.LayoutVacancyRequestFieldsContactItemBinding
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.Job
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class VacancyRequestFragment : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentVacancyRequestBinding

    /**
     * Each check below runs on its own, so a missing language and a missing level are both marked
     * in one pass. Passing extraClause = false suppresses every mark. Nothing here removes an
     * accent.
     */
    fun LayoutProfileEditLanguageBinding.markLanguageWithError(language: VacancyRequestState.Languages, extraClause: Boolean = true) {
        if (language.language == null && extraClause) {
            Ui.makeAccent(
                profileEditLanguagesLanguageContainer,
                profileEditLanguagesLanguage,
                getString(R.string.field_language_empty),
            )
        }
        if (language.level == null && extraClause) {
            Ui.makeAccent(
                profileEditLanguagesLevelContainer,
                profileEditLanguagesLevel,
                getString(R.string.field_language_level_empty),
            )
        }
    }

    /**
     * Only the institution and the start year are checked, each independently. A null or empty
     * institution counts as missing.
     */
    fun LayoutProfileEditEducationBinding.markEducationWithError(education: Education, extraClause: Boolean = true) {

        if (education.institution.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                profileEditEducationInstitutionContainer,
                profileEditEducationInstitution,
                getString(R.string.vacancy_request_institution_empty),
            )
        }

        if (education.fromYear == null && extraClause) {
            Ui.makeAccent(
                profileEditEducationFromYearContainer,
                profileEditEducationFromYear,
                getString(R.string.vacancy_request_year_not_valid),
            )
        }
    }

    fun LayoutProfileEditJobBinding.markJobWithError(job: Job, extraClause: Boolean = true) {

        if (job.organization.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                profileEditJobOrganizationContainer,
                profileEditJobOrganization,
                getString(R.string.vacancy_request_organisation_not_valid),
            )
        }
        if (job.post.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                profileEditJobPostContainer,
                profileEditJobPost,
                getString(R.string.vacancy_request_job_not_valid),
            )
        }
    }

    /**
     * All checks run independently, so every empty field of one contact is accented at once rather
     * than only the first.
     */
    fun LayoutVacancyRequestFieldsContactItemBinding.markPersonContactsWithError(contactPerson: ContactPerson, extraClause: Boolean = true) {

        if (contactPerson.type.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                vacancyRequestFieldsContactTypeContainer,
                vacancyRequestFieldsContact,
                getString(R.string.vacancy_request_contact_empty),
            )
        }

        // This contact type requires an answer in the subtype field
        if (contactPerson.type == "Нет вышеперечисленных родственников" && contactPerson.subtype.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                vacancyRequestFieldsContactSubtypeContainer,
                vacancyRequestFieldsContactSubtype,
                getString(R.string.vacancy_request_select_answer),
            )
        }

        if (contactPerson.name.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                vacancyRequestFieldsContactNameContainer,
                vacancyRequestFieldsContactName,
                getString(R.string.vacancy_request_full_name_not_valid),
            )
        }
        if (contactPerson.telephone.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                vacancyRequestFieldsContactPhoneContainer,
                vacancyRequestFieldsContactPhone,
                getString(R.string.vacancy_request_phone_not_valid)
            )
        }

        if (contactPerson.snils.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                vacancyRequestFieldsContactSnilsContainer,
                vacancyRequestFieldsContactSnils,
                getString(R.string.vacancy_request_snils_not_valid)
            )
        }

        // A null address and an address whose title is null or empty are both treated as missing.
        if (contactPerson.registrationAddress?.title.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                vacancyRequestFieldsContactRegistrationAddressContainer,
                vacancyRequestFieldsContactRegistrationAddress,
                getString(R.string.vacancy_request_address_empty)
            )
        }
        if (contactPerson.actualAddress?.title.isNullOrEmpty() && extraClause) {
            Ui.makeAccent(
                vacancyRequestFieldsContactActualAddressContainer,
                vacancyRequestFieldsContactActualAddress,
                getString(R.string.vacancy_request_address_empty)
            )
        }
    }

    /**
     * The calendar view and selectedPeriod in the state are cleared together so that they stay in
     * agreement.
     */
    fun clearCalendarSelection() {
        binding.vacancyRequestCalendar.clearSelection()
        state.agent.sendWhen<VacancyRequestState, VacancyRequestState.Data> {
            copy(selectedPeriod = null)
        }
    }

    /**
     * monthValue is 1-based (January = 1). The end uses endInclusive, so the vacancy's last day is
     * part of the selected range.
     */
    fun selectCalendarAllVacancyPeriod(vacancy: Vacancy) {
        binding.vacancyRequestCalendar.selectRange(
            CalendarDay.from(vacancy.period.start.year, vacancy.period.start.monthValue, vacancy.period.start.dayOfMonth).orToday(),
            CalendarDay.from(vacancy.period.endInclusive.year, vacancy.period.endInclusive.monthValue, vacancy.period.endInclusive.dayOfMonth)
        )
        // The state is given the vacancy's own period rather than one rebuilt from the calendar
        // days.
        state.agent.sendWhen<VacancyRequestState, VacancyRequestState.Data> {
            copy(selectedPeriod = vacancy.period)
        }
    }

}
