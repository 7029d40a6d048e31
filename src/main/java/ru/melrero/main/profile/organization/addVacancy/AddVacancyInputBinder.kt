/*
 * Fills the add-vacancy form from the fragment's vacancy when an input state arrives. It first
 * finds the functionality and type whose title matches the vacancy, then sends three updates to
 * the state agent. After that it writes dates, times, description and volunteer count into the
 * bound views and finally sets the fragment's initialSet flag. The matches travel in Ref.ObjectRef
 * cells, so the sent updates read the values the search stored.
 */
package ru.melrero.main.profile.organization.addVacancy

import java.time.format.DateTimeFormatter

import kotlin.jvm.internal.Ref

import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData

internal class AddVacancyInputBinder(
    private val fragment: AddVacancyFragment
) {
    suspend operator fun invoke(input: AddVacancyState.Input) {
        val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        // Both cells start empty. If no type title matches, they stay null and the builder
        // receives a null selectedVacancy.
        val matchedFunctionality = Ref.ObjectRef<VacancyFunctionality?>()
        val matchedType = Ref.ObjectRef<VacancyFunctionalityData.Types?>()
        // The last functionality having a type titled like the vacancy wins.
        input.functions
            ?.forEach { function ->
                function.types
                    .find { type -> type.title == fragment.vacancy?.title }
                    ?.let {
                        matchedFunctionality.element = function
                        matchedType.element = it
                    }
            }
        // The search loop finishes before these sends, so every update sees the final matches.
        fragment.state.agent.send(SendWhenSelectedTasks(fragment))
        fragment.state.agent.send(SendWhenSelectedFunction(matchedFunctionality))
        // The builder's result is cast to AddVacancyState, so a non-input state passes through it
        // unchanged.
        fragment.state.agent.send { AddVacancyInitialStateBuilder(matchedType, fragment)(it) as AddVacancyState }
        fragment.vacancy
            ?.selectionPeriod
            ?.let { period ->
                fragment.binding.profileMeOrganizatorPeriod.isChecked = true
                // For example, a selection period from 1 to 15 March 2024 shows as "01.03.2024 -
                // 15.03.2024".
                val start = period.start.format(dateFormatter)
                val finish = period.endInclusive.format(dateFormatter)
                fragment.binding.profileMeOrganizatorInfoPeriodInputText.setText("$start - $finish")
            }

        fragment.binding.profileMeOrganizatorInfoDescriptionInputText.setText(fragment.vacancy?.description)
        // This view is nullable in the binding, so the call is skipped when it is missing. With no
        // vacancy it shows "0".
        fragment.binding.profileMeOrganizatorVolunteerCountInputText?.setText(
            (fragment.vacancy?.submittedVolunteerCount ?: 0).toString()
        )
        // Uses the same rule as the builder, so the checkbox agrees with the state.
        fragment.binding.profileMeOrganizatorVolunteerUnlimit.isChecked =
            fragment.vacancy == null || fragment.vacancy?.submittedVolunteerCount == 0
        val period = fragment.vacancy?.period
        // With no period the text is cleared to an empty string. Otherwise it uses the same
        // dd.MM.yyyy range format as the selection period.
        fragment.binding.profileEditInfoBirth.setText(
            if (period == null) "" else
            "${period?.start?.format(dateFormatter)} - ${
                period?.endInclusive?.format(
                    dateFormatter
                )
            }"
        )
        // Times use HH:mm, for example 09:30. Without a period, null is passed.
        fragment.binding.profileMeOrganizatorInfoDataStart.setText(
            period?.start?.format(timeFormatter)
        )
        fragment.binding.profileMeOrganizatorInfoDataEnd.setText(
            period?.endInclusive?.format(timeFormatter)
        )
        // Both time inputs are enabled whether or not a vacancy exists.
        fragment.binding.profileMeOrganizatorInfoDataStartInput.isEnabled = true
        fragment.binding.profileMeOrganizatorInfoDataEndInput.isEnabled = true
        // Set last, after every view has been filled.
        fragment.initialSet = true
    }
}
