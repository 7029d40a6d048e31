package ru.melrero.main.profile.organization.addVacancy

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.api.replica.ReplicaActions
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.domain.events.EventId
import ru.melrero.domain.overview.VacancyStatus
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.profile.organization.HelpMessageFragment
import ru.melrero.main.profile.organization.HelpMessageType
import java.time.ZoneId
import java.time.ZonedDateTime

class AddVacancyFragment : BaseFragment(R.layout.fragment_add_vacancy), HasCustomToolbar {
    private var eventId: EventId? = null
    private var vacancy: Vacancy? = null

    suspend fun create(state: AddVacancyState.Input) {
        // With no event id of its own, the edited vacancy's event is used; both may be null.
        val eventId = this.eventId ?: vacancy?.event?.eventId
        // Unlike the lists below, a missing task selection stays null rather than empty.
        val selectedTaskIds = state.selectedTasks?.map { it.id.toString() }?.toPersistentList()
        val description = state.description
        // An unlimited volunteer count is sent as 0, whatever count is held in the state.
        val requiredVolunteers = if (state.isUnlimitedVolunteers) 0 else state.necessaryVolunteersCount
        val selectedConditionIds = state.selectedConditions?.map { it.id.toString() }?.toPersistentList() ?: persistentListOf()
        val selectedFieldIds = state.selectedFields?.map { it.id.toString() }?.toPersistentList() ?: persistentListOf()
        val selectedRequirementIds = state.selectedRequiredFields?.map { it.id.toString() }?.toPersistentList() ?: persistentListOf()
        val selectedCoursesIds = state.selectedCourses
            ?.map { it.identity.unwrap().toInt().toString() }
            ?.toPersistentList()
            ?: persistentListOf()

        // The chosen local date-times are read as UTC wall-clock values, not converted from the
        // device zone.
        val start = ZonedDateTime.of(state.eventStart, ZoneId.of("UTC"))
        val endAt = ZonedDateTime.of(state.eventEnd, ZoneId.of("UTC"))
        // The active period is sent only when both of its bounds are set
        val vacancyActiveDate = state.selectingPeriod?.takeIf {
            it.first != null && it.second != null
        }?.let {
            val activeVacancyStartDate = ZonedDateTime.of(it.first, ZoneId.of("UTC"))
            val activeVacancyEndDate = ZonedDateTime.of(it.second, ZoneId.of("UTC"))
            VacancyApi.CreateVacancyRequestBody.EventPeriod(
                start = activeVacancyStartDate,
                end = activeVacancyEndDate
            )
        }
        // A missing task type or event id is sent as an empty string.
        val requestBody = VacancyApi.CreateVacancyRequestBody(
            taskTypeId = state.selectedVacancy?.id?.toString().orEmpty(),
            eventId = eventId?.unwrap()?.toLong()?.toString().orEmpty(),
            taskIds = selectedTaskIds,
            volunteersCount = requiredVolunteers,
            requirementIds = selectedConditionIds,
            description = description.orEmpty(),
            requirementTypeIds = selectedRequirementIds,
            pointIds = selectedFieldIds,
            courseIds = selectedCoursesIds,
            eventPeriod = VacancyApi.CreateVacancyRequestBody.EventPeriod(start, endAt),
            vacancyActivePeriod = vacancyActiveDate,
            isApproveNeeded = false
        )
        // A loaded vacancy means editing, so it is updated under its own identity; otherwise a new
        // one is created.
        vacancy.let {
            if (it != null) {
                dobroApi.vacancy().updateVacancyRequest(it.identity, requestBody)
            } else {
                dobroApi.vacancy().createVacancyRequest(requestBody)
            }
        }.run {
            // Without an event id there is nothing to invalidate, but navigation still goes ahead.
            eventId ?: return@run

            replicaClient.sendAction(ReplicaActions.InvalidateEvent(eventId))
        }

        findNavController().navigateUp()
        // When editing, one more back step is taken than when creating.
        vacancy?.let {
            findNavController().navigateUp()
        }
        // A null status is not in the list, so the help message also shows when no status is
        // known.
        if (state.event?.status !in listOf(VacancyStatus.Active, VacancyStatus.Hidden) &&
            vacancy?.event?.status !in listOf(VacancyStatus.Active, VacancyStatus.Hidden)
        ) {
            HelpMessageFragment.navigate(findNavController(), bundler)
                .to(
                    actionId = R.id.organizationStatusHelpFragment,
                    arg = HelpMessageType.NewVacancy
                )
        }
    }

    companion object {
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext {
            return NavigationContext(navigation, bundler)
        }

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler,
        ) {
            fun toVacancy(actionId: Int, id: EventId) {
                navigation.navigate(actionId, bundler.intoBundle(id))
            }

            fun toVacancyEdit(actionId: Int, vacancy: Vacancy) {
                navigation.navigate(actionId, bundler.intoBundle(vacancy))
            }
        }
    }
}
