package ru.melrero.main.profile.organization.addVacancy

import android.net.Uri

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.domain.vacancy.VacancyConditions
import ru.melrero.domain.vacancy.VacancyConditionsData
import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFieldsData
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * Reads typeInlined.element when invoked, not when built, so it sees whatever type the binder
 * found before sending this builder.
 */
internal class AddVacancyInitialStateBuilder(
    private val typeInlined: Ref.ObjectRef<VacancyFunctionalityData.Types?>,
    private val fragment: AddVacancyFragment
) : suspend (Any?) -> Any? {
    // Only an input state is filled from the edited vacancy; any other state passes through unchanged.
    override suspend operator fun invoke(state: Any?): Any? = if (state is AddVacancyState.Input) {
        state.inputInitial(
            type = typeInlined.element,
            conditions = fragment.vacancy
                ?.conditions
                ?.map {
                    // Identities are unwrapped as any Number and widened to Long; no image is
                    // carried over, so Uri.EMPTY is used.
                    VacancyConditions(
                        VacancyConditionsData(
                            it.identity.unwrap<Number>().toLong(),
                            it.title,
                            Uri.EMPTY
                        )
                    )
                }
                ?.toPersistentList(),
            requirements = fragment.vacancy
                ?.requirements
                ?.map {
                    VacancyRequirements(
                        it.identity.unwrap<Number>().toLong(),
                        it.title
                    )
                }
                ?.toPersistentList(),
            description = fragment.vacancy?.description,
            period = fragment.vacancy?.period?.start to fragment.vacancy?.period?.endInclusive,
            coursesRecommended = fragment.vacancy
                ?.recommendedCourses
                ?.toPersistentList()
                ?: persistentListOf(),
            volunteerCount = fragment.vacancy?.submittedVolunteerCount ?: 0,
            noLimits = fragment.vacancy == null || fragment.vacancy?.submittedVolunteerCount == 0,
            competencies = fragment.vacancy
                ?.fields
                ?.map {
                    VacancyFields(
                        VacancyFieldsData(
                            it.first.toLong(),
                            it.second
                        )
                    )
                },
            dataStart = fragment.vacancy?.period?.start,
            dataEnd = fragment.vacancy?.period?.endInclusive,
            periodSelectionActive = fragment.vacancy?.selectionPeriod != null,
            periodSelectionPeriod = fragment.vacancy?.selectionPeriod?.start to
                fragment.vacancy?.selectionPeriod?.endInclusive
        )
    } else state
}
