package ru.melrero.main.profile.organization.addVacancy

import common.library.android.string.rString
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentProfileAddVacancyBinding
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData

/**
 * Each check returns true when its input is valid. Otherwise it flags the matching field and
 * scrolls via Ui.makeAccent, or shows a message, and returns false.
 */
class AddVacancyFragment : BaseFragment(), HasCustomToolbar {

    lateinit var binding: FragmentProfileAddVacancyBinding

    private fun checkSelectedFunction(function: VacancyFunctionality?): Boolean {
        if (function == null) {
            Ui.makeAccent(
                binding.profileMeOrganizatorFuncInput,
                binding.profileMeOrganizatorFuncInputText,
                getString(R.string.create_vacancy_functions_empty),
                binding.scroll
            )
            return false
        }
        return true
    }

    private fun checkSelectedVacancy(selectedVacancy: VacancyFunctionalityData.Types?): Boolean {
        if (selectedVacancy == null) {
            Ui.makeAccent(
                binding.profileMeOrganizatorVacancyInput,
                binding.profileMeOrganizatorVacancyInputText,
                getString(R.string.field_organization_vacancy_empty),
                binding.scroll
            )
            return false
        }
        return true
    }

    private fun checkVolunteersCount(
        isUnlimitedVolunteers: Boolean,
        volunteerCount: Int?
    ): Boolean {
        // A null count is read as 0, so at least 1 volunteer is required unless the unlimited
        // option is set.
        if (!isUnlimitedVolunteers && (volunteerCount ?: 0) <= 0) {
            Ui.makeAccent(
                binding.profileMeOrganizatorVolunteerCountInput,
                binding.profileMeOrganizatorVolunteerCountInputText,
                getString(R.string.event_volunteers_count),
                binding.scroll
            )
            return false
        }
        return true
    }

    /**
     * An empty list fails like null. No field is accented here, so the view scrolls toward the
     * info target and the message is shown instead.
     */
    private fun checkSelectedTasks(selectedTasks: PersistentList<VacancyFunctionalityData.Tasks>?): Boolean =
        if (selectedTasks.isNullOrEmpty()) {
            binding.scroll.smoothScrollTo(
                0,
                binding.profileMeOrganizatorInfoTarget.top - 300
            )
            messageDisplay.showMessage(R.string.create_vacancy_task_set.rString)
            false
        } else {
            true
        }

    private fun checkEventPeriod(eventPeriod: Pair<LocalDateTime, LocalDateTime>?): Boolean {
        // Fails when no period was picked.
        if (eventPeriod?.first == null || eventPeriod.second == null) {
            Ui.makeAccent(
                binding.profileMeOrganizatorInfoDataInput,
                binding.profileEditInfoBirth,
                getString(R.string.event_date_empty),
                binding.scroll
            )
            return false
        }
        return true
    }

    private fun checkEventStart(eventStart: LocalDateTime?): Boolean {
        // A null start and any time within hour 0 both count as unset, so a start from 00:00 to
        // 00:59 fails.
        if ((eventStart?.hour ?: 0) <= 0) {
            Ui.makeAccent(
                binding.profileMeOrganizatorInfoDataStartInput,
                binding.profileMeOrganizatorInfoDataStart,
                getString(R.string.field_date_start_empty),
                binding.scroll
            )
            return false
        }
        return true
    }

    private fun checkEventEnd(eventEnd: LocalDateTime?): Boolean {
        // Same rule as the start: a null end or any time within hour 0 fails.
        if ((eventEnd?.hour ?: 0) <= 0) {
            Ui.makeAccent(
                binding.profileMeOrganizatorInfoDataEndInput,
                binding.profileMeOrganizatorInfoDataEnd,
                getString(R.string.field_date_end_empty),
                binding.scroll
            )
            return false
        }
        return true
    }

}
