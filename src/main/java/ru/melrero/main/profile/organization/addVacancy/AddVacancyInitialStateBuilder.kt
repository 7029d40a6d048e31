/*
 * Turns the fragment's existing vacancy into starting values for an input state. Its conditions,
 * requirements and fields are mapped into domain wrapper types, and its description, periods,
 * courses and volunteer count are copied as they are. Because it is a suspend function from state
 * to state, the binder can wrap it in an agent update. The selected type comes from a reference
 * cell that the binder shares with it.
 */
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
 * Reads matchedType.element when invoked, not when built, so it sees whatever type the binder
 * found before sending this builder.
 */
internal class AddVacancyInitialStateBuilder(
    private val matchedType: Ref.ObjectRef<VacancyFunctionalityData.Types?>,
    private val fragment: AddVacancyFragment
) : suspend (Any?) -> Any? {
    // Only an input state is filled from the edited vacancy; any other state passes through unchanged.
    override suspend operator fun invoke(state: Any?): Any? = if (state is AddVacancyState.Input) {
        // With no vacancy, every list argument is null except courses, which falls back to an
        // empty list. The count is then 0 and unlimited is true. Unlimited is also on when the
        // count is exactly 0: a count of 0 gives unlimited on, and a count of 5 gives 5 with
        // unlimited off. isSelectingPeriod is true only when a selection period exists.
        state.inputInitial(
            selectedVacancy = matchedType.element,
            selectedConditions = fragment.vacancy
                ?.conditions
                ?.map {
                    // The condition's identity is unwrapped and widened to Long. The image is
                    // always set to Uri.EMPTY rather than taken from the vacancy.
                    VacancyConditions(
                        VacancyConditionsData(
                            it.identity.unwrap().toLong(),
                            it.title,
                            Uri.EMPTY
                        )
                    )
                }
                ?.toPersistentList(),
            selectedRequiredFields = fragment.vacancy
                ?.requirements
                ?.map {
                    // Requirements keep only the widened id and the title.
                    VacancyRequirements(
                        it.identity.unwrap().toLong(),
                        it.title
                    )
                }
                ?.toPersistentList(),
            description = fragment.vacancy?.description,
            eventPeriod = fragment.vacancy?.period?.let { it.start to it.endInclusive },
            selectedCourses = fragment.vacancy
                ?.recommendedCourses
                ?.toPersistentList()
                ?: persistentListOf(),
            necessaryVolunteersCount = fragment.vacancy?.submittedVolunteerCount ?: 0,
            isUnlimitedVolunteers = fragment.vacancy == null || fragment.vacancy?.submittedVolunteerCount == 0,
            selectedFields = fragment.vacancy
                ?.fields
                ?.map {
                    // Each field is a pair whose first part becomes a Long id and whose second
                    // part is the title. Unlike the other lists, this one is passed without
                    // conversion to a persistent list.
                    VacancyFields(
                        VacancyFieldsData(
                            it.first.toLong(),
                            it.second
                        )
                    )
                },
            eventStart = fragment.vacancy?.period?.start,
            eventEnd = fragment.vacancy?.period?.endInclusive,
            isSelectingPeriod = fragment.vacancy?.selectionPeriod != null,
            selectingPeriod = fragment.vacancy?.selectionPeriod?.let { it.start to it.endInclusive }
        )
    } else state
}
