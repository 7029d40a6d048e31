/*
 * Prefills the Input state from the fragment's vacancy so that editing starts from the vacancy's
 * saved values. If the vacancy is null, every field falls back to an empty or default value.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.collections.immutable.persistentListOf

import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFieldsData

/**
 * The captured state only supplies the variants to search. The receiver passed to invoke is the
 * state that actually gets updated.
 */
class InitialInputAction(
    private val state: AddVariantState.Input,
    private val fragment: AddVariantFragment
) {
    /**
     * The variant is matched by title equality and the first match wins; no match gives null. A
     * submitted count that is null or zero both mean unlimited, and the count falls back to 0: a
     * count of 5 gives 5 and not unlimited, while null gives 0 and unlimited. Each period becomes
     * a start-to-endInclusive pair. Selecting mode is on only when a selection period exists.
     * Field pairs map their first element to a Long id and their second to the title.
     */
    operator fun invoke(receiver: AddVariantState) = when (receiver) {
        is AddVariantState.Input -> receiver.inputInitial(
            selectedVariant = state.variants?.find { it.title == fragment.vacancy?.title },
            necessaryVolunteersCount = fragment.vacancy?.submittedVolunteerCount ?: 0,
            isUnlimitedVolunteers = fragment.vacancy?.submittedVolunteerCount == null ||
                fragment.vacancy?.submittedVolunteerCount == 0,
            description = fragment.vacancy?.description,
            eventPeriod = fragment.vacancy?.period?.let { it.start to it.endInclusive },
            selectedCourses = fragment.vacancy?.recommendedCourses
                ?: persistentListOf(),
            selectedFields = fragment.vacancy?.fields?.map { item ->
                VacancyFields(
                    data = VacancyFieldsData(
                        id = item.first.toLong(),
                        title = item.second
                    )
                )
            },
            eventStart = fragment.vacancy?.period?.start,
            eventEnd = fragment.vacancy?.period?.endInclusive,
            isSelectingPeriod = fragment.vacancy?.selectionPeriod != null,
            selectingPeriod = fragment.vacancy?.selectionPeriod?.let { it.start to it.endInclusive },
        )
        else -> receiver
    }
}
