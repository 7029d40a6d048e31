package ru.melrero.main.profile.organization.addVariant

import kotlinx.collections.immutable.persistentListOf

import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFieldsData

/**
 * Prefills the Input form from fragment.vacancy; with no vacancy, every field falls back to null,
 * zero or empty.
 */
class InitialInputAction(
    private val state: AddVariantState.Input,
    private val fragment: AddVariantFragment
) {
    operator fun invoke(receiver: AddVariantState) = when (receiver) {
        is AddVariantState.Input -> receiver.inputInitial(
            title = state.variants?.find { it.title == fragment.vacancy?.title },
            data = fragment.vacancy?.submittedVolunteerCount ?: 0,
            isVolunteersNoNeed = fragment.vacancy?.submittedVolunteerCount == null ||
                fragment.vacancy?.submittedVolunteerCount == 0,
            description = fragment.vacancy?.description,
            period = fragment.vacancy?.period?.start to fragment.vacancy?.period?.endInclusive,
            recommendedCourses = fragment.vacancy?.recommendedCourses
                ?: persistentListOf(),
            fields = fragment.vacancy?.fields?.map { item ->
                VacancyFields(
                    data = VacancyFieldsData(
                        id = item.first.toLong(),
                        step = item.second
                    )
                )
            },
            dateStartVacancy = fragment.vacancy?.period?.start,
            dateEndVacancy = fragment.vacancy?.period?.endInclusive,
            isSignupDeadline = fragment.vacancy?.selectionPeriod != null,
            selectionPeriod = fragment.vacancy?.selectionPeriod?.start to
                fragment.vacancy?.selectionPeriod?.endInclusive,
        )
        else -> receiver
    }
}
