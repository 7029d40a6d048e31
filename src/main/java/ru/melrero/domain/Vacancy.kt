/*
 * Domain entity for a vacancy that exposes every field of VacancyData through read-only getters
 * over internalState. The constructor is private, so instances are built only through the two
 * restore overloads or create. The field-by-field restore assembles the VacancyData itself.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

import java.time.LocalDateTime

import kotlin.ranges.ClosedRange

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerShort

/**
 * Вакансия.
 *
 * @param data данные вакансии.
 */
class Vacancy private constructor(data: VacancyData) :
    StatefulAbstractEntity<VacancyId, VacancyData, Vacancy>(data) {

    override val identity: VacancyId get() = internalState.id

    val title: String get() = internalState.title

    val organizer: OrganizerShort? get() = internalState.organizer

    val categories: PersistentList<Category> get() = internalState.categories

    val requirements: PersistentList<Requirement> get() = internalState.requirements

    val previewRequirements: PersistentList<RequirementPreview>
        get() = internalState.previewRequirements

    val address: Location? get() = internalState.address

    val period: ClosedRange<LocalDateTime> get() = internalState.period

    val participant: Boolean get() = internalState.participant

    val description: String get() = internalState.description

    val deleted: Boolean get() = internalState.deleted

    /**
     * Wraps the given state in a new Vacancy unchanged, the same way the data-based restore does.
     */
    override fun create(state: VacancyData): Vacancy {
        return Vacancy(state)
    }

    companion object {
        fun restore(data: VacancyData): Vacancy {
            return Vacancy(data)
        }

        fun restore(
            id: VacancyId,
            title: String,
            organizer: OrganizerShort?,
            categories: PersistentList<Category>,
            requirements: PersistentList<Requirement>,
            previewRequirements: PersistentList<RequirementPreview>,
            address: Location?,
            period: ClosedRange<LocalDateTime>,
            participant: Boolean,
            description: String,
            deleted: Boolean
        ): Vacancy {
            // The arguments follow the constructor order of VacancyData, where requirements and
            // previewRequirements come before categories, and not this method's own parameter
            // order. All three are PersistentList with different element types, so putting them in
            // the wrong slots fails to compile rather than silently mixing them up.
            return Vacancy(
                VacancyData(
                    id, title, organizer, requirements, previewRequirements,
                    categories, address, period, participant, description, deleted
                )
            )
        }
    }
}
